/*
 * Names the tags and short attribute keys of one markup vocabulary as constants, grouped into
 * view, service and param sections; the class holds no state or behavior.
 */
package com.ixterel.mobee.utils.rich;

public class Attributes {
	
	/**
	 * Tag names are full words, while the attribute keys below are shortened forms, so compare
	 * against the constant rather than a spelled-out name.
	 */
	public static final String TAG_VIEW = "view";
	public static final String TAG_MENU = "menu";
		
	/**
	 * ============== Attribute for VIEW tags =====================
	 */ 
	public static final String ATTRIBUTE_VERSION = "ver";
	/**
	 * Values are short camel-case keys; spvId and spvPId differ only by one letter, so a typo
	 * swaps the view id for the parent id.
	 */
	public static final String ATTRIBUTE_LANGUAGE = "lan"; 
	public static final String ATTRIBUTE_INST = "inst";
	public static final String ATTRIBUTE_SPACK = "spack";
	public static final String ATTRIBUTE_SPVIEW_ID = "spvId";
	public static final String ATTRIBUTE_SPVIEW_PARENT_ID = "spvPId";
	public static final String ATTRIBUTE_DISPLAY_NAME = "dName";
	public static final String ATTRIBUTE_IMAGE_NAME = "iName";
	public static final String ATTRIBUTE_LOGIN_REQ = "loginReq";
	public static final String ATTRIBUTE_LONG_NAME = "lgName";
	public static final String ATTRIBUTE_SCREEN_TITLE = "scnTitle";
	public static final String ATTRIBUTE_SOFT_KEY = "sKey";
	public static final String ATTRIBUTE_SORT_ORDER = "sOrder";
	/** End of all the attribute for the VIEW tags  
	 *  ======================================================== */
	
	/**
	 * ============ Attributes for the Service Tags ================
	 */
	public static final String ATTRIBUTE_VAS_ID = "vasId";
	/**
	 * Declared as Object rather than String, so it can't be passed where a String is required
	 * without a cast, though equals still compares it as the string "service".
	 */
	public static final Object TAG_SERVICE = "service";
	public static final String ATTRIBUTE_VAS_NAME = "vasName";
	public static final String ATTRIBUTE_VAS_CODE = "vasCode";
	public static final String ATTRIBUTE_CONFIRM_TEMPLATE = "cTpl";
	public static final String ATTRIBUTE_FORMNAME = "fName";
	public static final String ATTRIBUTE_INACTIVE_TEMPLATE = "iTpl"; 
	public static final String ATTRIBUTE_FETCH_FROM_CORE = "fCore"; 
	public static final String ATTRIBUTE_VAS_INFO = "vasInfo"; 
	/** End of attributes for Service Tags 
	 * =========================================================== */
	
	/**
	 * ================ Attributes for the PARAM Tags ============= 
	 */
	public static final Object TAG_PARAM = "param"; 
	/**
	 * Most param keys start with p, but eMsg, cName, constr and the is-prefixed flags do not, so
	 * the prefix can't be used to tell param keys apart.
	 */
	public static final String ATTRIBUTE_PARAM_ID = "pId"; 	 
	public static final String ATTRIBUTE_PARAM_NAME = "pName"; 
	public static final String ATTRIBUTE_PARAM_INFO = "pInfo"; 
	public static final String ATTRIBUTE_PARAM_LABEL = "pLabel";
	public static final String ATTRIBUTE_PARAM_DEFAULT_VALUE = "pDefault"; 
	public static final String ATTRIBUTE_PARAM_ERROR_MSG = "eMsg"; 
	public static final String ATTRIBUTE_COLLECTION_NAME = "cName";  
	public static final String ATTRIBUTE_CONSTRAINT = "constr"; 
	public static final String ATTRIBUTE_PARAM_SORT_ORDER = "psOrder"; 
	public static final String ATTRIBUTE_PARAM_VALIDATE_REGEX = "pvRegex"; 
	public static final String ATTRIBUTE_PARAM_CORE_VALID_REQ = "pvReq"; 
	public static final String ATTRIBUTE_IS_MULTI_SELECT = "isMsel"; 
	public static final String ATTRIBUTE_IS_REQ = "isReq"; 
	public static final String ATTRIBUTE_IS_STATIC_LIST = "isStList"; 
	
	
	
	
}
