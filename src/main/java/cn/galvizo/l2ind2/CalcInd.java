/*
 * Wraps a native indicator engine, loaded from the l2ind2-jni library, behind a long handle held
 * in nativeObjectPointer. A constructor calls Create to obtain the handle. Callers may then
 * configure it with SetIndTitleParamExp, SetIndParam, SetGoodsId and SetGoodsShares, feed Ind_M or
 * Ind_K arrays through DoCalc, and read Ind_Param and Ind_ExpVal arrays back. Every public wrapper
 * except Create calls native code only while the handle is positive, and otherwise returns false
 * or null. Release, which finalize also calls, hands the handle back to native code.
 */
package cn.galvizo.l2ind2;

public class CalcInd {
	static
	{
		// Runs once when the class is initialised, so the native methods below are linked before
		// any instance exists; if the library cannot be found, loading the class throws
		// UnsatisfiedLinkError.
		System.loadLibrary("l2ind2-jni");
	}
	public static final String OK_MSG = new String();

	/**
	 * Returns the handle that every other native method takes as its first argument; the wrappers
	 * treat only positive values as live.
	 */
	native long CreateNativeObjectPoint(int Type, int Period);

	native boolean DoCalcM(long o, Ind_M[] M, boolean addloadedflag);

	native boolean DoCalcK(long o, Ind_K[] K, boolean addloadedflag);

	native Ind_Param[] GetIndParams(long o);

	native Ind_ExpVal[] GetIndResult(long o);
	native Ind_ExpVal[] GetIndResultRange(long o, int start, int end);
	native Ind_ExpVal[] GetIndResultPart(long o, int line);

	native boolean InitIncrCalcNum(long o, int num);
	
	native Load_Result LoadFromBinary(long o, byte[] bin);

	native long ReleaseNativeObjectPoint(long o);

	native boolean SetIndParam(long o, String param, double val);
	native boolean SetGoodsId(long o, int goodsId);
	native boolean SetGoodsShares(long o, int goodsId, double shares);

	native Load_Result SetIndTitleParamExp(long o, String indname,
			String paramstr, String exp);
	
	/**
	 * Type codes (M_DATA, K_DATA, MIN_DATA) and period codes share numbers, e.g. MONTH_PERIOD and
	 * MIN_DATA are both 3, so a value means something only in the parameter it is passed to.
	 */
	public static final int DAY_PERIOD = 1; // 日线周期
	public static final int MULTI_PERIOD = -1; // 大周期
	public static final int MIN_DATA = 3; // 1分钟k线
	public static final int QUARTER_PERIOD = 4; // 4季度
	public static final int YEAR_PERIOD = 6; // 年线周期
	public static final int K_DATA = 4; // K 线
	public static final int MONTH_PERIOD = 3; // 3月线周期
	public static final int WEEK_PERIOD = 2; // 周线周期
	public static final int CALC_RET_OK = 0;
	public static final int M_DATA = 2; // M 线
	public static final int HALF_PERIOD = 5; // 半年线周期
	public static final int CALC_RET_ERR = -1;

	/**
	 * Native handle; 0 means none has been created yet, and every wrapper below branches on its
	 * value.
	 */
	long nativeObjectPointer;

	public CalcInd() {
		// 默认创建日线周期的指标结构
		Create(M_DATA, DAY_PERIOD);
	}

	public void Create(int Type, int Period) {
		// Allocates only when no handle exists, so calling Create again on a live instance keeps
		// the first handle and ignores the new arguments.
		if (this.nativeObjectPointer == 0) {
			this.nativeObjectPointer = this.CreateNativeObjectPoint(Type,
					DAY_PERIOD);
		}
	}

	/**
	 * addloadedflag reaches the native side unchanged; the one-argument overloads pass false
	 * instead.
	 */
	public boolean DoCalc(Ind_M[] M, boolean addloadedflag) {
		boolean bRet = false;
		if (this.nativeObjectPointer > 0) {
			bRet = DoCalcM(this.nativeObjectPointer, M, addloadedflag);
		}
		return bRet;
	}

	public boolean DoCalc(Ind_K[] K) {
		boolean bRet = false;
		if (this.nativeObjectPointer > 0) {
			bRet = DoCalcK(this.nativeObjectPointer, K, false);
		}
		return bRet;
	}

	public boolean DoCalc(Ind_K[] K, boolean addloadedflag) {
		boolean bRet = false;
		if (this.nativeObjectPointer > 0) {
			bRet = DoCalcK(this.nativeObjectPointer, K, addloadedflag);
		}
		return bRet;
	}
	
	public boolean DoCalc(Ind_M[] M) {
		boolean bRet = false;
		if (this.nativeObjectPointer > 0) {
			bRet = DoCalcM(this.nativeObjectPointer, M, false);
		}
		return bRet;
	}
	
	/**
	 * Returns null, not an empty array, when there is no handle, so callers must check for null.
	 */
	public Ind_Param[] GetIndParams() {
		Ind_Param[] ret = null;
		if (this.nativeObjectPointer > 0) {
			ret = GetIndParams(this.nativeObjectPointer);
		}
		return ret;
	}

	public Ind_ExpVal[] GetIndResult() {
		Ind_ExpVal[] ret = null;
		if (this.nativeObjectPointer > 0) {
			ret = GetIndResult(this.nativeObjectPointer);
		}
		return ret;
	}

	public CalcInd(int Period) {
		Create(K_DATA, Period);
	}

	public CalcInd(int Type, int Period) {
		Create(Type, Period);
	}

	/**
	 * One int selects GetIndResultPart with that line index, and the two-int overload below calls
	 * GetIndResultRange; neither checks its indices on the Java side.
	 */
	public Ind_ExpVal[] GetIndResult(int i) {
		Ind_ExpVal[] ret = null;
		if (this.nativeObjectPointer > 0) {
			ret = GetIndResultPart(this.nativeObjectPointer, i);
		}
		return ret;
	}

	public Ind_ExpVal[] GetIndResult(int start, int end) {
		Ind_ExpVal[] ret = null;
		if (this.nativeObjectPointer > 0) {
			ret = GetIndResultRange(this.nativeObjectPointer,start,end);
		}
		return ret;
	}
	public boolean InitIncrCalcNum(int num) {
		if (this.nativeObjectPointer > 0) {
			return InitIncrCalcNum(this.nativeObjectPointer, num);
		}
		return false;
	}
	
	/**
	 * Returns null when there is no handle, so a null result tells the caller that no native
	 * object exists.
	 */
	public Load_Result LoadFromBinary(byte[] bin) {
		if (this.nativeObjectPointer > 0) {
			return LoadFromBinary(this.nativeObjectPointer, bin);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * The handle is replaced with whatever ReleaseNativeObjectPoint returns rather than being
	 * zeroed here, so that returned value decides whether later wrapper calls, or a second
	 * Release, skip native code.
	 */
	public void Release() {
		if (this.nativeObjectPointer > 0) {
			this.nativeObjectPointer = ReleaseNativeObjectPoint(this.nativeObjectPointer);
		}
	}

	/** The goods the formula runs for, and its circulating shares; false without a native object. */
	public boolean SetGoodsId(int goodsId) {
		if (this.nativeObjectPointer > 0) {
			return SetGoodsId(this.nativeObjectPointer, goodsId);
		}
		return false;
	}

	public boolean SetGoodsShares(int goodsId, double shares) {
		if (this.nativeObjectPointer > 0) {
			return SetGoodsShares(this.nativeObjectPointer, goodsId, shares);
		}
		return false;
	}

	public boolean SetIndParam(String param, double val) {
		if (this.nativeObjectPointer > 0) {
			return SetIndParam(this.nativeObjectPointer, param, val);
		}
		return false;
	}

	/**
	 * Returns null when there is no handle, like LoadFromBinary.
	 */
	public Load_Result SetIndTitleParamExp(String indname, String paramstr,
			String exp) {
		if (this.nativeObjectPointer > 0) {
			return SetIndTitleParamExp(this.nativeObjectPointer, indname,
					paramstr, exp);
		}
		else
		{
			return null;
		}
	}

	/**
	 * Because finalize also releases, an explicit Release followed by garbage collection reaches
	 * ReleaseNativeObjectPoint again unless the first release left a non-positive handle.
	 */
	@Override
	protected void finalize() throws Throwable {
		Release();
	}
}
