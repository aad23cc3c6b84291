/*
 * Serializable bean that holds one quote row: code, name, title and a fixed set of price, volume
 * and count fields, each kept as text, plus an int index, an int count and a list of strings. It
 * does no parsing, formatting or checking; every setter stores its argument as given, and every
 * field starts as null or 0 until set. Callers are responsible for putting the text in the shape
 * they need when they fill the record.
 */
package app.data.pages;

import java.io.Serializable;
import java.util.List;

public class QuoteRecord implements Serializable
{
    /**
     * Written by setIndex; no getter returns it.
     */
    private int index;
    private String code;
    private String name;
    private String title;
    private String price;
    private String high;
    private String low;
    private String open;
    private String close;
    private String ratio;
    private String volume;
    /**
     * Like the other price and volume fields, kept as the text the caller supplies, so any number
     * format is preserved unchanged.
     */
    private String amount;
    private String ceiling;//涨停价
    private String floor;//跌停价

    private String turnover;//换手率
    private String rate;//涨速

    private String unit;
    /**
     * Only numeric field besides index; defaults to 0 when never set.
     */
    private int count;

    private String prevClose;
    private String change;
    private String marketCap;
    private String upCount;
    private String downCount;
    private String extra;
    private String status;
    private String time;

    public void setCeiling(String ceiling){
        this.ceiling = ceiling;
    }

    public String getCeiling(){
        return this.ceiling;
    }

    public void setAmount(String amount){
        this.amount = amount;
    }

    public String getAmount(){
        return this.amount;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getTurnover(){
        return this.turnover;
    }

    public void setRate(String rate){
        this.rate = rate;
    }
    public String getRate(){
        return this.rate;
    }

    public void setFloor(String floor){
        this.floor = floor;
    }

    public String getFloor() {
        return this.floor;
    }

    public void setPrevClose(String prevClose) {
        this.prevClose = prevClose;
    }

    public String getPrevClose() {
        return this.prevClose;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getChange() {
        return this.change;
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    public String getMarketCap() {
        return this.marketCap;
    }

    public void setUpCount(String upCount) {
        this.upCount = upCount;
    }

    public String getUpCount() {
        return this.upCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public String getDownCount(){
        return this.downCount;
    }

    public void setExtra(String extra){
        this.extra = extra;
    }

    public String getExtra(){
        return this.extra;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus(){
        return this.status;
    }

    public void setTime(String time){
        this.time = time;
    }

    public String getTime() {
        return this.time;
    }

    public String getCode(){
        return code;
    }

    public void setUnit(String unit){
        this.unit = unit;
    }

    public void setCount(int count){
        this.count = count;
    }

    public int getCount(){
        return this.count;
    }

    public void setCode(String code){
        this.code = code;
    }

    public String getUnit(){
        return  this.unit;
    }

    /**
     * Stored and returned as the same list instance, so changes made through either reference are
     * shared with the record.
     */
    private List<String> items;

    public void setItems(List<String> items){
        // No copy is made and null is accepted.
        this.items = items;
    }

    public String getName(){
        return name;
    }

    public void setIndex(int index){
        this.index = index;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public List<String> getItems(){
        return this.items;
    }

    /**
     * Text is stored unvalidated, so an empty or non-numeric price passes through as is.
     */
    public void setPrice(String price){
        this.price = price;
    }

    public String getPrice(){
        return  this.price;
    }

    public void setVolume(String volume){
        this.volume = volume;
    }

    public String getVolume(){
        return this.volume;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getHigh() {
        return this.high;
    }

    public void setLow(String low){
        this.low = low;
    }

    public String getLow() {
        return this.low;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getOpen() {
        return this.open;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public String getClose() {
        return this.close;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
    public String getRatio() {
        return this.ratio;
    }
}
