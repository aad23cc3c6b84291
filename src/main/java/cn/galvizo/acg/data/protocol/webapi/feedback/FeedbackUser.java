/*
 * Holds a feedback user; flags is a bitmask, so a value of 3 sets both defined bits.
 */
package cn.galvizo.acg.data.protocol.webapi.feedback;

public class FeedbackUser {
   public long id;
   public String displayName;
   public String avatar;

   public static final int FLAGS_IS_EMONEY_STAFF = 0x01;
   public static final int FLAGS_IS_ME = 0x02;
   public int flags;

}
