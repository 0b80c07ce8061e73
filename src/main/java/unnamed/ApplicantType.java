package unnamed;

/**
 * toString gives the label that VisaStuffFragment shows as its title.
 */
public enum ApplicantType {
	Staff, Freelancer, Old, Child;

	@Override
	public String toString() {
		String t = name();
		if (t.equals("Staff")) {
			return "在职人员";
		} else if (t.equals("Freelancer")) {
			return "自由职业者";
		} else if (t.equals("Old")) {
			return "退休人员";
		}
		return "学生儿童";
	}
}
