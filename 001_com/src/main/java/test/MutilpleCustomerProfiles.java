/*
 * Exports to a CSV file every customer whose preferred mobile number is shared with at least one
 * other customer, together with the creation, receipt and verification details of that customer's
 * profile. A first query collects the duplicated numbers. A second, parameterised query then runs
 * once per number, newest profile first, and each result row is written as one CSV line under a
 * fixed header. An IOException while writing one number's rows is printed and the loop moves on to
 * the next number; any other exception is printed and ends the run.
 */
package test;

import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MutilpleCustomerProfiles {

	public static void main(String[] args) throws ClassNotFoundException,
			SQLException, IOException {
		try {

			Class.forName("oracle.jdbc.OracleDriver");
			Connection con = DriverManager.getConnection(
					"jdbc:oracle:thin:@172.16.4.87:1547:MOBEE",
					"<DB_USER>", "<DB_PASSWORD>");

			StringBuffer Query = new StringBuffer();
			// HAVING count(pref_mobile)>1 over the pref_mobile groups keeps only numbers that
			// appear on two or more customer rows.
			Query.append("select pref_mobile from mobee_customer having count(pref_mobile)>1 group by pref_mobile");

			PreparedStatement stmt = con.prepareStatement(Query.toString());
			ResultSet rs = stmt.executeQuery();

			List<String> listOfNumbers = new ArrayList<String>();

			while (rs.next()) {
				listOfNumbers.add(rs.getString("pref_mobile"));
			}

			StringBuffer Query2 = new StringBuffer();
			// Joins each customer to its profile through profile_id. The ten selected columns are
			// in the same order as the header and are read by position below.
			Query2.append("select  mc.cust_id,mc.pref_mobile,mc.account_no,mc.basic_num,mcp.created_on,mcp.created_by,mcp.RECEIVED_BY,mcp.RECEIVED_ON,mcp.VERIFIED_BY,mcp.VERIFIED_ON from mobee_customer mc,mobee_cust_profile mcp where mcp.id=mc.profile_id and mc.pref_mobile =? order by mcp.created_on desc");

			// Writes to the filesystem root, replacing any existing file of that name.
			FileWriter writer = new FileWriter("/multipleCust.csv");

			// for header
			writer.append("customer-id");
			writer.append(',');
			writer.append("mobile-number");
			writer.append(',');
			writer.append("account-number");
			writer.append(',');
			writer.append("T24-CustId");
			writer.append(',');
			writer.append("created-on");
			writer.append(',');
			writer.append("created-by");
			writer.append(',');
			writer.append("recieved-by");
			writer.append(',');
			writer.append("recieved-on");
			writer.append(',');
			writer.append("verfied-by");
			writer.append(',');
			writer.append("verified-on");
			writer.append('\n');

			for (String mobileNumber : listOfNumbers) {

				// A new statement is prepared for each number and closed once that number's rows
				// are written.
				PreparedStatement stmt2 = con.prepareStatement(Query2
						.toString());
				stmt2.setString(1, mobileNumber);

				ResultSet rs2 = stmt2.executeQuery();

				try {
					System.out.println("mobile number" + mobileNumber);
					while (rs2.next()) {
						writer.append(rs2.getString(1));
						writer.append(',');
						writer.append(rs2.getString(2));
						writer.append(',');
						writer.append(rs2.getString(3));
						writer.append(',');
						writer.append(rs2.getString(4));
						writer.append(',');
						writer.append(rs2.getString(5));
						writer.append(',');
						writer.append(rs2.getString(6));
						writer.append(',');
						writer.append(rs2.getString(7));
						writer.append(',');
						writer.append(rs2.getString(8));
						writer.append(',');
						writer.append(rs2.getString(9));
						writer.append(',');
						writer.append(rs2.getString(10));
						writer.append('\n');
					}
				} catch (IOException e) {
					e.printStackTrace();
				}

				rs2.close();
				stmt2.close();

			}

			writer.flush();
			writer.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
