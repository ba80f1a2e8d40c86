/*
 * Maps each short numeric result code, held in the code field and read through getCode(), to the
 * status string that mobeeCode() returns, with one constant-specific override per value; for
 * example INVALID_PARAMETERS holds "99" and maps to "381".
 */
package com.ixterel.mobee.constants;

public enum PivotAccessStatusCodes {
	
	SUCCESS("0") {

		@Override
		public String mobeeCode() {
			return "00";
		}
	},
	INVALID_PARAMETERS("99") {

		@Override
		public String mobeeCode() {
			return "381";
		}
	},
	INVALID_CREDENTIALS("98") {

		@Override
		public String mobeeCode() {
			return "382";
		}
	},
	
	NOT_AUTHORIZED("97") {

		@Override
		public String mobeeCode() {
			return "383";
		}
	},
	GENERAL_FAILURE("96") {

		@Override
		public String mobeeCode() {
			return "384";
		}
	},
	SERVICE_DISABLED("95") {

		@Override
		public String mobeeCode() {
			return "385";
		}
	},
	TRANSACTION_FAILED("94") {

		@Override
		public String mobeeCode() {
			return "386";
		}
	},
	ITEM_NOT_FOUND("93") {

		@Override
		public String mobeeCode() {
			return "387";
		}
	};
	private final String code;

    PivotAccessStatusCodes(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public abstract String mobeeCode();

    /**
     * Looks up by constant name, not by the stored code: "success" gives SUCCESS, while "0" makes
     * valueOf throw and null makes toUpperCase throw; either way the trace is printed and null is
     * returned, so callers must check for null before calling mobeeCode().
     */
    public static PivotAccessStatusCodes getEnum(String resultCode){
        try {
            return PivotAccessStatusCodes.valueOf(resultCode.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    
    

}
