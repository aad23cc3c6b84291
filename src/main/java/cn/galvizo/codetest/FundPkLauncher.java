/*
 * Static helpers: one prints 123 to standard output, the other opens FundPkAct from a given
 * activity.
 */
package cn.galvizo.codetest;

import cn.galvizo.acg.act.fund.pk.FundPkAct;
import cn.galvizo.sky.libs.act.EMActivity;

public class FundPkLauncher {
    public static void printNumber() {
        System.out.println(123);
    }

    public static void startFundPk(EMActivity currentAct) {
        FundPkAct.start(currentAct);
    }
}
