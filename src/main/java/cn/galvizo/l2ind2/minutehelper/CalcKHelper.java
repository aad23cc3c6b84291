/*
 * Loads the HLP indicator formula from the app assets, runs it with CalcInd over an array of Ind_K
 * bars, and returns the first result series as one IndLine. convertL1KData builds that Ind_K array
 * from chart ColumnarAtom records. It scales amount, volume and share count by factors from
 * Convert_Tools and copies prices unchanged. Its output can go straight into calcHLP as kInds.
 */
package cn.galvizo.l2ind2.minutehelper;

import android.util.Log;

import cn.galvizo.acg.act.quote.ind.IndLine;
import cn.galvizo.acg.util.Util;
import cn.galvizo.l2ind2.CalcInd;
import cn.galvizo.l2ind2.Convert_Tools;
import cn.galvizo.l2ind2.Ind_ExpVal;
import cn.galvizo.l2ind2.Ind_K;
import cn.galvizo.l2ind2.Load_Result;
import cn.galvizo.sky.libs.chart.layers.ColumnarAtom;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import cn.galvizo.sky.libs.log.Logger;

/**
 * k线助手指标计算
 */

public class CalcKHelper {

    /**
     * Returns an empty list, never null, when the input is empty, the asset cannot be read,
     * loading gives null, or setting goods id or shares fails. The CalcInd calls run in order:
     * LoadFromBinary, SetGoodsId, SetGoodsShares, DoCalc, GetIndResult.
     */
    public static List<IndLine> calcHLP(int goodsId, Ind_K[] kInds, int cycle){
        List<IndLine> indValues = new ArrayList<>();

        if (Util.isEmpty(kInds)) {
            return indValues;
        }

        byte[] formula = null;

        try {
            InputStream inputStream = Util.getApplicationContext().getAssets().open("ind-formula/HLP.daf");
            formula = Convert_Tools.toByteArray(inputStream);
            inputStream.close();
        } catch (IOException e) {
            // An IOException leaves formula null, and the check below then returns the empty list.
            e.printStackTrace();
        }

        if (formula == null) {
            return indValues;
        }

        CalcInd calcInd = new CalcInd(cycle);

        Load_Result result = calcInd.LoadFromBinary(formula);


        if (result == null) {
            return indValues;
        }
        Logger.log("指标解析", "返回：" + result.getMessage());

        // The share count comes from the last bar's LTG. Because of short-circuit &&,
        // SetGoodsShares runs only when SetGoodsId returned true.
        boolean isReadySetData = calcInd.SetGoodsId(goodsId) &&
                calcInd.SetGoodsShares(goodsId, kInds[kInds.length - 1].getLTG());
        if (!isReadySetData) {
            return indValues;
        }

        boolean success = calcInd.DoCalc(kInds);
        if (success) {
            Logger.log("指标计算", "计算成功");
            Ind_ExpVal[] result_exps = calcInd.GetIndResult();
            // Goes on only when at least two expressions come back, yet only the first one is
            // copied as the HLP line. A one-expression result therefore yields an empty list.
            if (Util.lengthEx(result_exps) > 1) {
                Ind_ExpVal hlp = result_exps[0];
                IndLine ic = new IndLine();
                ic.name = "HLP";
                ic.type = 1;
                int count = Util.lengthEx(hlp.getValue());
                for (int z = 0; z < count; z++) {
                    // Dividing by 1.0f turns the value into a float, and each time is cast to int
                    // so values and times stay paired by index.
                    ic.values.add(hlp.getValue()[z] / 1.0f);
                    ic.times.add((int) hlp.getTime()[z]);
                }
                indValues.add(ic);
            }
        }

        // Reached whether or not DoCalc succeeded, but the early returns above leave before it.
        calcInd.Release();

        return indValues;
    }


    /**
     * Returns null rather than an empty array when there are no atoms. Amount and shares are
     * divided and volume is divided by the vol_multi factor. For example, a factor of 100 turns a
     * volume of 5000 into 50.
     */
    public static Ind_K[] convertL1KData(int goodsId, List<ColumnarAtom> atoms) {
        Ind_K[] data;
        int size = Util.lengthEx(atoms);
        if (size > 0) {
            data = new Ind_K[size];

            double mDivAmount = Convert_Tools.amount_div();
            double mMultiVol = Convert_Tools.vol_multi(goodsId);
            double mDivLTG = Convert_Tools.shares_div(goodsId);

            for (int i = 0; i < size; i++) {
                ColumnarAtom atom = atoms.get(i);

                data[i] = new Ind_K();
                data[i].setTime(atom.mTime);
                data[i].setAmount(atom.mAmount / mDivAmount);
                data[i].setVolume(atom.mVolume / mMultiVol);
                data[i].setLTG(atom.mShares / mDivLTG);
                data[i].setOpen(atom.mOpen);
                data[i].setHigh(atom.mHigh);
                data[i].setLow(atom.mLow);
                data[i].setClose(atom.mClose);
            }
        } else {
            Log.d("解析成功", "空数据.");
            data = null;
        }
        return data;
    }
}
