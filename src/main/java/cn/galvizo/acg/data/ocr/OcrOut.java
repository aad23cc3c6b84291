/*
 * Model of an OCR result: text lines, each with a bounding box and optional per-character boxes,
 * plus an image direction and a log id.
 */
package cn.galvizo.acg.data.ocr;

import cn.galvizo.acg.share.model.Goods;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class OcrOut {

    public List<WordsResult> words_result;// 识别结果数组
    public int words_result_num;// 识别结果数，表示words_result的元素个数
    public long log_id;// 唯一的log id，用于问题定位
    public int direction;// 图像方向，当 detect-direction=true时存在。0：正向；1逆时针90度；2：逆时针180度；3：逆时针270度；

    public static class WordsResult {
        public String words;// 识别结果字符串
        public Location location;// 位置数组(坐标0点为左上角)
        public List<CharItem> chars;

        /**
         * Starts null; nothing in this class sets it.
         */
        public Goods localGoods = null;
    }

    public static class Location {
        public int top;  // 表示定位位置的长方形左上角顶点的纵坐标
        public int left; // 表示定位位置的长方形左上角顶点的横坐标
        public int width;// 表示定位位置的长方形的宽度
        public int height;// 表示定位位置的长方形的高度

        /**
         * Exclusive right edge, e.g. left 10 and width 30 give 40. bottom works the same way from
         * top.
         */
        public int right() {
            return left + width;
        }

        public int bottom() {
            return top + height;
        }

        public int left() {
            return left;
        }

        public int top() {
            return top;
        }
    }

    public static class CharItem {
        public Location location;
        /**
         * Maps the JSON key char onto charX, since char is a reserved word in Java.
         */
        @JSONField(name = "char")
        public String charX;// 处于words_result.location内的单个字
    }

}
