/*
 * Holds one named output series of an indicator, returned in arrays by CalcInd's GetIndResult
 * methods, with a shape code and Time and Value arrays of long.
 */
package cn.galvizo.l2ind2;

public class Ind_ExpVal {
	String Name;// 名称
	short Shape;
	long[] Time;
	long[] Value;

	public Ind_ExpVal() {
		this.Clear();
	}

	/**
	 * Time is not reset here.
	 */
	public void Clear() {
		this.Shape = 0;
		this.Name = null;
		this.Value = null;
	}

	public String getName() {
		return Name;
	}

	public short getShape() {
		return Shape;
	}

	public long[] getTime() {
		return Time;
	}

	public long[] getValue() {
		return Value;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setShape(short shape) {
		Shape = shape;
	}

	public void setTime(long[] time) {
		Time = time;
	}

	public void setValue(long[] value) {
		Value = value;
	}
}
