/*
 * Groups channel constants as nested enums: parameter codes for password expiry, service codes,
 * and default display labels for messages and buttons. No constant holds mutable state; each is
 * fixed when the class loads.
 */
package com.ixterel.mobee.channel.util.beans;

public class MChannelConstants {


	/**
	 * Declares no constants of its own, since the lone semicolon ends an empty list. It serves
	 * only as a namespace that holds PasswordExpiry.
	 */
	public static enum MChannelParam {;
		public enum PasswordExpiry {
			/**
			 * Each constant's value string matches its own name, so getValue() and name() return
			 * the same text.
			 */
			CPIN_RENEWPIN("CPIN_RENEWPIN"),
			CPIN_NEWPIN("CPIN_NEWPIN");
			private String value;
			private PasswordExpiry(String value){
				this.value = value;
			}
			public String getValue() {
				return this.value;
			}
		}
	}
	public enum MChannelServiceCode {
		PASSWORD_EXPIRY
		,TANDC
	}


	/**
	 * Labels used to display message.
	 *
	 */
	public static enum MLabelConstant {
		SELECT("Select")
		,OK("Ok")
		,VERIFY("Verify")
		,REGISTER_NOW("Register Now")
		,CHANGE_PASSWORD("Change Password")
		,CONTINUE("Continue")
		,SIGN_IN("Sign In")
		,YES("Yes")
		,NO("No")
		,MAIN_MENU("Main Menu")
		,AGREE("Agree")
		,DISAGREE("DisAgree")
		,LOADING("Loading")
		,PLEASE_WAIT_PROCESSING_SERVICE("Please wait, Processing Service")
		,PLEASE_WAIT("Please wait")
		,REQUESTING("Requesting")
		,LOGOUT("Logout")
		,BACK("Back")
		,CANCEL("Cancel")
		,MENU("Menu")
		,SUBMIT("Submit")
		,EXIT("Exit")
		,LOGGING_OUT("Logging Out")
		,SORRY("Sorry")
		,SORRY_MSG("Sorry, we are unable to serve your request at this point of time. Please try after sometime.")
		,ERROR("Error")
		,HOME("Home")
		,INVALID_OPTION("Invalid option,Please select again")
		;
		public final String defaultLabel;
		MLabelConstant(String defaultLabel) {
			this.defaultLabel = defaultLabel;
		}
		public String getDefaultLabel() {
			return this.defaultLabel;
		}
	}
}
