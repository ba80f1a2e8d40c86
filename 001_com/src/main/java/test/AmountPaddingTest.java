/*
 * Command-line check that converts an amount to a 12-digit zero-padded ISO amount field and back
 * again. It uses a multiplier built from institution 4's configured number of decimals and
 * compares the results with MobeeISOUtils formatting.
 */
package test;

import com.ixterel.mobee.constants.VariableEnums;
import com.ixterel.mobee.utils.MobeeISOUtils;
import com.ixterel.mobee.utils.MobeeMapUtils;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOUtil;

public class AmountPaddingTest {

	private static String paddedString(String amount, int decimal) {

		return getISO4Field(amount, 12, decimal);
	}

	private static String getISO4Field(String amount, int length, int decimal) {

		String finalAmount = null;
		try {
			if (amount == null)
				amount = "0";
			// Scales the amount to whole minor units and rounds it. For example, 50000.25 with
			// multiplier 100 gives 5000025, which is padded to 000005000025.
			double myAmount = Double.valueOf(amount) * decimal;
			long longValue = Math.round(myAmount);
			finalAmount = ISOUtil.zeropad(String.valueOf(longValue), length);

			return finalAmount;
		} catch (ISOException e) {
			e.printStackTrace();
		}

		// If padding fails, such as for a value longer than the field, the input amount is
		// returned unchanged.
		return amount;
	}

	static int getDecimal(Long instId) {

		String decimal = MobeeMapUtils.getInstVariable(instId,
				VariableEnums.InstVariables.AMOUNT_DECIMAL.getValue(), "2");
		System.out.println(decimal);
		// Turns the decimal count into a power of ten: with the default "2", "1" is right-padded
		// with zeros to 3 characters, giving 100.
		return Integer.parseInt(ISOUtil.zeropadRight("1",
				Integer.valueOf(decimal) + 1));
	}

	private static String unPaddedString(String amount, int decimal) {

		return getRevertISO4Field(amount, 12, decimal);
	}

	private static String getRevertISO4Field(String amount, int length,
			int decimal) {

		String finalAmount = null;
		try {
			if (amount == null)
				amount = "0";
			// Divides back by the multiplier, so 000005000025 with multiplier 100 gives
			// "50000.25".
			double myAmount = Double.valueOf(amount) / decimal;
			return String.valueOf(myAmount);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return amount;
	}

	public static void main(String[] arg) {

		String amount = "50000.25";
		int decimal = AmountPaddingTest.getDecimal(4L);
		System.out.println("-----PADDING-----------");
		System.out.println("Amount/Decimal:-" + amount + "/" + decimal);

		String convertedString = AmountPaddingTest.paddedString(amount, decimal);
		System.out.println("Padded Amount: " + convertedString);

		System.out.println("--------UNDO PADDING---------");
		String undoString = AmountPaddingTest.unPaddedString(convertedString,
				decimal);

		System.out.println("Undo Padded Amount: " + undoString);

		System.out.println("--------FormatPadding-----");
		System.out.println(MobeeISOUtils.formatIsoAmount(convertedString,
				decimal));
		System.out.println("----PAd Amount Again---");

		System.out.println("Padded Amount: "
				+ AmountPaddingTest.paddedString(undoString, decimal));

	}

}
