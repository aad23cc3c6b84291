/*
 * Callback receiving seven quote figures already formatted as strings, plus a reset signal.
 */
package cn.galvizo.acg.act.quote;

public interface QuoteListener{
        public void onUpdate(String volume, String totalAmount, String high, String low, String open, String avg, String holding);
        public void onReset();
    }
