/*
 * Describes one adjustable indicator parameter returned by CalcInd.GetIndParams: its name, range,
 * default, step and display width, plus a current value that takes effect only while the signed
 * flag is set.
 */
package cn.galvizo.l2ind2;

public class Ind_Param {
	String Name;// 参数名
	double ValMax;// 最大值
	double ValMin;// 最小值
	double Default;// 缺省值,即不等于值时显示灰色
	double Value;
	byte signed;
	long Step;// 步长
	double Span;// 参数框大小,指占用的字符数

	public Ind_Param() {
		Clear();
	}

	public void Clear() {
		Name = new String();
		ValMax = 0;
		ValMin = 0;
		Default = 0;
		Value = 0;
		signed = 0;
		Step = 0;
		Span = 0;
	}

	public double getDefault() {
		return Default;
	}

	public String getName() {
		return Name;
	}

	public byte getSigned() {
		return signed;
	}

	public double getSpan() {
		return Span;
	}

	public long getStep() {
		return Step;
	}

	public double getValMax() {
		return ValMax;
	}

	public double getValMin() {
		return ValMin;
	}

	/**
	 * Example: with Default 12, setValue(20) sets signed and getValue returns 20; setValue(12)
	 * clears signed, and getValue falls back to Default.
	 */
	public double getValue() {
		if (getSigned() != 0) {
			return Value;
		} else {
			return getDefault();
		}
	}

	public void setDefault(double def) {
		Default = def;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSpan(double span) {
		Span = span;
	}

	public void setStep(long step) {
		Step = step;
	}

	public void setValMax(double valMax) {
		ValMax = valMax;
	}

	public void setValMin(double valMin) {
		ValMin = valMin;
	}

	public void setValue(double value) {
		// The comparison is exact, and setDefault leaves signed as it is, so changing Default
		// later keeps an earlier override in effect.
		if (getDefault() == value) {
			signed = 0;
		} else {
			signed = 1;
		}
		Value = value;
	}
}
