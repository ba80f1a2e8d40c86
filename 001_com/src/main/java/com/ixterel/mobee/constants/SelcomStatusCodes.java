/*
 * Translates short result codes into the status strings returned by mobeeCode(), one nested enum
 * per group of codes. Each constant stores its code through the constructor and overrides
 * mobeeCode() with its own return value; most constant names repeat that code after SUCCESS_ or
 * FAIL_. A caller first resolves a constant through that enum's getEnum(), which matches by
 * constant name and returns null for anything it cannot resolve, and only then calls mobeeCode().
 * The returned values run from 301 to 355, mostly in declaration order, with 352 returned by two
 * different enums.
 */
package com.ixterel.mobee.constants;

public final class SelcomStatusCodes {

	/**
	 * Four constants map to 301 through 304; the enum declares mobeeCode() abstract, so these
	 * bodies are what make the result differ per constant.
	 */
	public static enum TOP {
		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "301";
			}
		},
		
		FAIL_010("010") {

			@Override
			public String mobeeCode() {
				return "302";
			}
		},
		
		FAIL_013("013") {

			@Override
			public String mobeeCode() {
				return "303";
			}
		},
		
		FAIL_999("999") {

			@Override
			public String mobeeCode() {
				return "304";
			}
		};
		

		/**
		 * The code passed to the constructor, e.g. "010" for FAIL_010; getEnum() below does not
		 * read it and matches on the constant name instead.
		 */
		private final String code;

		TOP(String code) {
			this.code = code;
		}

		/**
		 * Abstract, so every constant must supply a body; a new constant without one fails to
		 * compile.
		 */
		public abstract String mobeeCode();

		
		/**
		 * valueOf needs an exact constant name after upper-casing: "fail_013" gives FAIL_013,
		 * whose mobeeCode() is "303", but the bare code "013" throws IllegalArgumentException and
		 * null throws NullPointerException from toUpperCase(); both are caught, printed to
		 * standard error and turned into null.
		 */
		public static TOP getEnum(String resultCode){
			try {
				return TOP.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Success and one failure, mapped to 305 and 306; a code with no constant here makes getEnum()
	 * return null.
	 */
	public static enum SASATEL {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "305";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "306";
			}
		};
		

		private final String code;

		SASATEL(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static SASATEL getEnum(String resultCode){
			try {
				return SASATEL.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Same two-constant shape as the enum above, mapped to 307 and 308.
	 */
	public static enum TTCLPPS {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "307";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "308";
			}
		};
		

		private final String code;

		TTCLPPS(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static TTCLPPS getEnum(String resultCode){
			try {
				return TTCLPPS.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Mapped to 309 and 310.
	 */
	public static enum TTCLBB {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "309";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "310";
			}
		};
		

		private final String code;

		TTCLBB(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static TTCLBB getEnum(String resultCode){
			try {
				return TTCLBB.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Mapped to 311 and 312.
	 */
	public static enum UHURU {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "311";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "312";
			}
		};
		

		private final String code;

		UHURU(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static UHURU getEnum(String resultCode){
			try {
				return UHURU.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Fourteen constants take 313 through 326 in declaration order, which is also ascending code
	 * order, e.g. FAIL_022 gives 323 and FAIL_999 gives 326.
	 */
	public static enum LUKU {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "313";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "314";
			}
		},
		
		FAIL_002("002") {

			@Override
			public String mobeeCode() {
				return "315";
			}
		},
		
		FAIL_010("010") {

			@Override
			public String mobeeCode() {
				return "316";
			}
		},
		
		FAIL_011("011") {

			@Override
			public String mobeeCode() {
				return "317";
			}
		},
		
		FAIL_012("012") {

			@Override
			public String mobeeCode() {
				return "318";
			}
		},
		
		FAIL_013("013") {

			@Override
			public String mobeeCode() {
				return "319";
			}
		},
		
		FAIL_014("014") {

			@Override
			public String mobeeCode() {
				return "320";
			}
		},
		
		FAIL_015("015") {

			@Override
			public String mobeeCode() {
				return "321";
			}
		},
		
		FAIL_016("016") {

			@Override
			public String mobeeCode() {
				return "322";
			}
		},
		
		FAIL_022("022") {

			@Override
			public String mobeeCode() {
				return "323";
			}
		},
		
		FAIL_991("991") {

			@Override
			public String mobeeCode() {
				return "324";
			}
		},
		
		FAIL_996("996") {

			@Override
			public String mobeeCode() {
				return "325";
			}
		},
		
		FAIL_999("999") {

			@Override
			public String mobeeCode() {
				return "326";
			}
		};
		
		private final String code;

		LUKU(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static LUKU getEnum(String resultCode){
			try {
				return LUKU.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * FAIL_010 is declared before FAIL_001, so values() and ordinal() follow that order and so do
	 * the returned values: FAIL_010 gives 328, FAIL_001 gives 329.
	 */
	public static enum DAWASCO {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "327";
			}
		},
		
		FAIL_010("010") {

			@Override
			public String mobeeCode() {
				return "328";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "329";
			}
		},
		
		FAIL_099("099") {

			@Override
			public String mobeeCode() {
				return "330";
			}
		};
		
		private final String code;

		DAWASCO(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static DAWASCO getEnum(String resultCode){
			try {
				return DAWASCO.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Mapped to 331 and 332.
	 */
	public static enum DSTV {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "331";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "332";
			}
		};
		
		private final String code;

		DSTV(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static DSTV getEnum(String resultCode){
			try {
				return DSTV.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Eight constants map to 333 through 340; the failure codes run from 101 to 106 and then jump
	 * to 999.
	 */
	public static enum STARTIMES {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "333";
			}
		},
		
		FAIL_101("101") {

			@Override
			public String mobeeCode() {
				return "334";
			}
		},
		
		FAIL_102("102") {

			@Override
			public String mobeeCode() {
				return "335";
			}
		},
		
		FAIL_103("103") {

			@Override
			public String mobeeCode() {
				return "336";
			}
		},
		
		FAIL_104("104") {

			@Override
			public String mobeeCode() {
				return "337";
			}
		},
		
		FAIL_105("105") {

			@Override
			public String mobeeCode() {
				return "338";
			}
		},
		
		FAIL_106("106") {

			@Override
			public String mobeeCode() {
				return "339";
			}
		},
		
		FAIL_999("999") {

			@Override
			public String mobeeCode() {
				return "340";
			}
		};
		
		private final String code;

		STARTIMES(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static STARTIMES getEnum(String resultCode){
			try {
				return STARTIMES.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	
	public static enum ZUKU {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "341";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "342";
			}
		},
		/**
		 * Returns 352, outside this enum's 341 to 342 run and the same value AMCASHIN.FAIL_010
		 * returns, so 352 alone does not show which enum produced it.
		 */
		FAIL_010("010") {

			@Override
			public String mobeeCode() {
				return "352";
			}
		};
		
		private final String code;

		ZUKU(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static ZUKU getEnum(String resultCode){
			try {
				return ZUKU.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	
	/**
	 * Mapped to 343 and 344.
	 */
	public static enum SMILE {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "343";
			}
		},
		
		FAIL_010("010") {

			@Override
			public String mobeeCode() {
				return "344";
			}
		};
		
		private final String code;

		SMILE(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static SMILE getEnum(String resultCode){
			try {
				return SMILE.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	
	/**
	 * Six constants map to 345 through 350, e.g. FAIL_004 gives 349 and FAIL_099 gives 350.
	 */
	public static enum AZAM {

		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "345";
			}
		},
		
		FAIL_001("001") {

			@Override
			public String mobeeCode() {
				return "346";
			}
		},
		
		FAIL_002("002") {

			@Override
			public String mobeeCode() {
				return "347";
			}
		},
		
		FAIL_003("003") {

			@Override
			public String mobeeCode() {
				return "348";
			}
		},
		
		FAIL_004("004") {

			@Override
			public String mobeeCode() {
				return "349";
			}
		},
		
		FAIL_099("099") {

			@Override
			public String mobeeCode() {
				return "350";
			}
		};
		
		
		private final String code;

		AZAM(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static AZAM getEnum(String resultCode){
			try {
				return AZAM.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	
	public static enum AMCASHIN {
		
		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "351";
			}
		},
		
		/**
		 * Also returns 352, the value shared with FAIL_010 in the earlier enum noted there.
		 */
		FAIL_010("010") {

			@Override
			public String mobeeCode() {
				return "352";
			}
		};
		
		private final String code;

		AMCASHIN(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static AMCASHIN getEnum(String resultCode){
			try {
				return AMCASHIN.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	/**
	 * Only a success constant, so getEnum() yields null for every failure name; this enum returns
	 * 354 while the next one, declared after it, returns 353.
	 */
	public static enum TPCASHIN {

		
		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "354";
			}
		};
		
		private final String code;

		TPCASHIN(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static TPCASHIN getEnum(String resultCode){
			try {
				return TPCASHIN.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	/**
	 * Returns 353, one below the enum above.
	 */
	public static enum VMCASHIN {

		
		SUCCESS_000("000") {

			@Override
			public String mobeeCode() {
				return "353";
			}
		};
		
		private final String code;

		VMCASHIN(String code) {
			this.code = code;
		}

		public abstract String mobeeCode();

		
		public static VMCASHIN getEnum(String resultCode){
			try {
				return VMCASHIN.valueOf(resultCode.toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
	}
	
	 /**
	  * Its single constant stores "355" and also returns "355" from mobeeCode(), the top of the
	  * range, and its name carries no code suffix.
	  */
	 public static enum DYNAMIC_STATUS_CODE {
		 
		 FAIL("355") {

				@Override
				public String mobeeCode() {
					return "355";
				}
			};
		 
		 private final String code;
		 
		 DYNAMIC_STATUS_CODE(String code) {
	            this.code = code;
	        }

	        public abstract String mobeeCode();
	        
	        /**
	         * Same name-based lookup as the other enums: "fail" resolves to FAIL, while "355"
	         * gives null.
	         */
	        public static DYNAMIC_STATUS_CODE getEnum(String resultCode){
	            try {
	                return DYNAMIC_STATUS_CODE.valueOf(resultCode.toUpperCase());
	            } catch (Exception e) {
	                e.printStackTrace();
	                return null;
	            }
	        }
	    }
}
