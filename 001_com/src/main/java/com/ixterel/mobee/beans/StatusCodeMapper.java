/*
 * Holds one mapping row that links a core-banking status code and its description to an internal
 * code.
 */
package com.ixterel.mobee.beans;

public class StatusCodeMapper {

    private String cbsCode;
    private String mobeeCode;
    private String cbsDesc;
    
    /**
     * The arguments come in the order code, description, internal code, which differs from the
     * field order above. All three are Strings, so swapping the last two still compiles.
     */
    public StatusCodeMapper(String cbsCode,String cbsDesc,String mobeeCode){
        this.cbsCode=cbsCode;
        this.cbsDesc=cbsDesc;
        this.mobeeCode=mobeeCode;
    }

    public String getCbsCode() {
        return cbsCode;
    }

    public void setCbsCode(String cbsCode) {
        this.cbsCode = cbsCode;
    }

    public String getMobeeCode() {
        return mobeeCode;
    }

    public void setMobeeCode(String mobeeCode) {
        this.mobeeCode = mobeeCode;
    }

    public String getCbsDesc() {
        return cbsDesc;
    }

    public void setCbsDesc(String cbsDesc) {
        this.cbsDesc = cbsDesc;
    }
    
    
}
