/*
 * One row of the reservation form: the field it stands for and its entered value, which starts as
 * an empty string rather than null until a dialog listener sets it.
 */
package unnamed;

import com.elvavan.oasis.InsuranceReserve2Fragment;

public class ReserveItem {
	public ReserveFormField field;
	final InsuranceReserve2Fragment fragment;
	public String value;
	
	public ReserveItem(InsuranceReserve2Fragment fragment) {
		this.fragment = fragment;
		value = "";
	}
}
