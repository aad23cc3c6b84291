/*
 * Holds the state of a responder round: the current operation string, the owner id, and the id and
 * name recorded for the success case.
 */
package com.gensee.routine;

public class GSResponderInfo {
    public static final String OPERATOIN_CLOSE = "close";
    public static final String OPERATOIN_PUBLISH = "publish";
    public static final String OPERATOIN_RESPONDER = "responder";
    /**
     * The result operation is the string "success", which pairs with the successId and successName
     * fields.
     */
    public static final String OPERATOIN_RESULT = "success";

    private long ownerId;
    private long successId;
    private String successName;
    /**
     * Starts as "close"; setOperatoin accepts any string, not only these constants.
     */
    private String operatoin = OPERATOIN_CLOSE;

    public String getOperatoin() {
        return this.operatoin;
    }

    public long getOwnerId() {
        return this.ownerId;
    }

    public long getSuccessId() {
        return this.successId;
    }

    public String getSuccessName() {
        return this.successName;
    }

    public void setOperatoin(String operatoin) {
        this.operatoin = operatoin;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setSuccessId(long successId) {
        this.successId = successId;
    }

    public void setSuccessName(String successName) {
        this.successName = successName;
    }
}
