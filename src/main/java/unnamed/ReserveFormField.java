/*
 * Lists the eight reservation form fields in form order; toString gives each field's Chinese
 * label, which ReserveItemClickListener uses as a dialog title. Their order matches the pos % 8
 * cases there: 1 is Gender, 5 Birthday, 6 IDType.
 */
package unnamed;

public enum ReserveFormField {

	Name, Gender, FamilyNameSpell, FirstNameSpell, DestinationCountry, Birthday, IDType, ID;
	
	@Override
	public String toString() {
		// Compares the constant's name; every constant has a branch, so the empty default is never
		// returned.
		String result = "";
		String t = name();
		if (t.equals("Name")) {
			result = "姓名";
		} else if (t.equals("Gender")) {
			result = "性别";
		} else if (t.equals("FamilyNameSpell")) {
			result = "姓拼音";
		} else if (t.equals("FirstNameSpell")) {
			result = "名拼音";
		} else if (t.equals("DestinationCountry")) {
			result = "目的地国家";
		} else if (t.equals("Birthday")) {
			result = "出生日期"; 
		} else if (t.equals("IDType")) {
			result = "证件类型";
		} else if (t.equals("ID")) {
			result = "证件号码";
		}
		return result;
	}
}
