/*
 * Turns the located-word JSON of a holdings screenshot into a JSON list of ItemInfo entries that
 * carry goods identity, cost and quantity. parseResult first matches candidate goods names against
 * the local database and keeps the tradable ones. It then finds the table header row by scoring
 * header keywords per OCR line and splits that header into four column tags by tuning a
 * character-gap threshold. Lines below the header are grouped into per-goods blocks by a detected
 * line spacing and into rows by Y position, and each row is cut into cells. The cost and holding
 * columns found in the tags then pick cells from each block.
 */
package cn.galvizo.acg.helper.ocr;

import cn.galvizo.acg.act.market.option.hold.HoldRepository;
import cn.galvizo.acg.data.ocr.OcrOut;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.ocr.model.ItemInfo;
import cn.galvizo.acg.helper.ocr.model.PageInfo;
import cn.galvizo.acg.helper.ocr.model.WatchlistData;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.log.Logger;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 解析截图，输出持仓和合约数据
 */
public class OcrParser {

    /**
     * @param source OcrRecognizer通用识别接口 返回结果
     * @return ItemInfo的json字符串
     */
    public static String parseResult(String source) {
        // 转换原始数据
        OcrOut ocrOut = null;
        try {
            // A parse failure is only printed; the null model that results makes the method return
            // null.
            ocrOut = JSON.parseObject(source, OcrOut.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ocrOut == null) {
            return null;
        } else {
            Logger.logDefault(ocrOut.words_result_num);
        }

        // Goods are searched in the raw JSON text, not only in the recognised words, and the hits
        // are then narrowed to tradable goods.
        List<Goods> goodsList = searchGoodsSecondary(source);
        Iterator<Goods> goodsIterator = goodsList.iterator();
        while (goodsIterator.hasNext()) {
            Goods goods = goodsIterator.next();
            if (!HoldRepository.isTradableGoods(goods.exchange, goods.category)) {
                goodsIterator.remove();
            }
        }

        List<PageInfo> pageInfoList = new ArrayList<>();//精准识别中文列表所在分页的位置

        // A line counts as header text if it contains any of these keywords, and its score is how
        // many of them it holds; for example, "名称持仓成本现价" scores 4.
        String[] names = {"成本", "持仓", "现价", "市值", "可用", "名称", "盈亏", "数量"};

        //根据 成本，持仓，现价，市值，可用 等关键字，查找出分页的位置(Y的范围)
        for (OcrOut.WordsResult wordsResult : ocrOut.words_result) {
            int total = 0;
            for (String name : names) {
                if (wordsResult.words.contains(name)) {
                    total++;
                }
            }
            if (total > 0) {
                // pageIndex and pageSize hold the header row's top and bottom Y. A line whose top
                // and bottom both lie within 25 of an existing entry is merged into it, so a
                // header split into several OCR lines adds up to one score.
                int t = wordsResult.location.top();
                int b = wordsResult.location.bottom();

                PageInfo pageInfo = null;
                for (PageInfo item : pageInfoList) {
                    if (isNear(t, item.pageIndex) && isNear(b, item.pageSize)) {
                        pageInfo = item;
                        pageInfo.total += total;
                        pageInfo.names.add(wordsResult.words);
                        break;
                    }
                }
                if (pageInfo == null) {
                    pageInfo = new PageInfo();
                    pageInfo.names.add(wordsResult.words);
                    pageInfo.pageIndex = t;
                    pageInfo.pageSize = b;
                    pageInfo.total = total;
                    pageInfoList.add(pageInfo);
                }
            }
        }

        //查找命中列表最大的可能位置区间
        int realIndex = -1;
        int realSize = -1;
        if (pageInfoList.size() > 0) {
            // Picks the highest-scoring header candidate, and on a tie the earlier one is kept.
            int max = pageInfoList.get(0).total;
            int index = 0;
            for (int i = 1; i < pageInfoList.size(); i++) {
                if (pageInfoList.get(i).total > max) {
                    max = pageInfoList.get(i).total;
                    index = i;
                }
            }
            realIndex = pageInfoList.get(index).pageIndex;
            realSize = pageInfoList.get(index).pageSize;
        }

        //筛选出列表区域的中文字符，为接下来处理 找共同标签（成本、现价等）和合约名称做准备
        if (realIndex > 0 && realSize > 0) {
            List<OcrOut.WordsResult> safeChineseList = new ArrayList<>();// 可靠性较高的中文列表
            List<OcrOut.WordsResult> lazyChineseList = new ArrayList<>();// 可靠性一般的中文列表（包含菜单栏、按钮等）
            List<OcrOut.WordsResult> chineseLineList = new ArrayList<>();
            int lineSpace = 0;
            int lastLineHeadY = 0;
            for (OcrOut.WordsResult wordsResult : ocrOut.words_result) {

                // safeChineseList holds the Chinese lines on the header row; lazyChineseList holds
                // every line below the header bottom, Chinese or not.
                if (isNear(wordsResult.location.top(), realIndex) && containsChinese(wordsResult.words)) {
                    safeChineseList.add(wordsResult);
                }
                if (wordsResult.location.top() > realSize) {
                    lazyChineseList.add(wordsResult);

                    if (containsChinese(wordsResult.words)) {
                        // Line spacing is the first gap over 25 between the Chinese line tops
                        // below the header, in OCR order. For example, tops 400 then 520 give 120,
                        // and if no such gap appears the value falls back to 200.
                        if (lineSpace == 0) {

                            int headY = wordsResult.location.top();
                            if (lastLineHeadY == 0) {
                                lastLineHeadY = headY;
                            } else {
                                int space = headY - lastLineHeadY;
                                if (space > 25) {
                                    lineSpace = space;
                                }
                            }
                        }

                        // Only Chinese lines whose text matches a goods name become goods rows,
                        // and the matched goods is stored on the word for assigning blocks later.
                        Goods goods = findMatchingGoods(goodsList, wordsResult.words.toLowerCase());
                        if (goods != null) {
                            chineseLineList.add(wordsResult);
                            wordsResult.localGoods = goods;
                        }
                    }
                }
            }
            if (lineSpace == 0) {
                lineSpace = 200;
            }
            //按照坐标顺序,从左往右,从上到下排序
            Collections.sort(lazyChineseList, (OcrOut.WordsResult o1, OcrOut.WordsResult o2) -> {

                // Lines whose tops differ by less than 25 count as one row and are ordered left to
                // right.
                if (isNear(o1.location.top(), o2.location.top())) {
                    return Integer.compare(o1.location.left(), o2.location.left());
                } else {
                    return Integer.compare(o1.location.top(), o2.location.top());
                }
            });

            // Without any goods row there is nothing to extract.
            if (chineseLineList.size() < 1) {
                return null;
            }
            //按照坐标顺序,从上到下排序,因为Y轴相似的标签,才能算有相同元素
            Collections.sort(chineseLineList, (OcrOut.WordsResult o1, OcrOut.WordsResult o2) -> Integer.compare(o1.location.top(), o2.location.top()));

            //通过标签字高和字号,设置最大间隔
            WatchlistData watchlistData = new WatchlistData();
            List<String> labels = new ArrayList<>();

            // Tries up to 20 rates from 0.9 to find a gap threshold that splits the header into
            // exactly four labels: more labels raise the rate by 0.1 and fewer lower it. The
            // threshold comes from the first header line only and is reused for the other header
            // lines.
            float rate = 0.9f;
            for (int i = 0; i < 20; i++) {
                labels.clear();
                int maxSpacingValue = 0;
                for (OcrOut.WordsResult wordsResult : safeChineseList) {
                    if (maxSpacingValue == 0) {
                        int total2 = 0;
                        for (OcrOut.CharItem charItem : wordsResult.chars) {
                            total2 += charItem.location.width;
                        }

                        // The mean width uses integer division before scaling: widths 30, 32 and
                        // 34 give 96/3 = 32, and 32 × 0.9 = 28.8 truncates to 28; when the widths
                        // sum to 0, the base of 30 is used instead.
                        maxSpacingValue = (int) ((total2 == 0 ? 30 : total2 / wordsResult.chars.size()) * rate);
                    }
                    int startIndex = 0;
                    int spaceDistance;
                    int charInfoIndex = 1;
                    for (; charInfoIndex < wordsResult.chars.size(); charInfoIndex++) {
                        OcrOut.CharItem preItem = wordsResult.chars.get(charInfoIndex - 1);
                        OcrOut.CharItem item = wordsResult.chars.get(charInfoIndex);
                        spaceDistance = item.location.left() - preItem.location.right();

                        // A gap wider than the threshold closes the current label, so a gap of 40
                        // against 28 starts a new one. Character indices are used as string
                        // indices, which assumes one char item per Java char.
                        if (spaceDistance > maxSpacingValue) {
                            String s = wordsResult.words.substring(startIndex, charInfoIndex);
                            labels.add(s);
                            startIndex = charInfoIndex;
                        }
                    }

                    if (charInfoIndex > startIndex) {
                        String s = wordsResult.words.substring(startIndex, charInfoIndex);
                        labels.add(s);
                    }
                }

                if (labels.size() > 4) {
                    rate += 0.1f;
                } else if (labels.size() < 4) {
                    rate -= 0.1f;
                } else {
                    break;
                }
            }

            // If no rate gave four labels, the header is split once more at 0.9, and whatever
            // count that gives becomes the tags.
            if (labels.size() != 4) {
                labels.clear();

                int maxSpacingValue = 0;
                for (OcrOut.WordsResult wordsResult : safeChineseList) {
                    if (maxSpacingValue == 0) {
                        int total2 = 0;
                        for (OcrOut.CharItem charItem : wordsResult.chars) {
                            total2 += charItem.location.width;
                        }

                        maxSpacingValue = (int) ((total2 == 0 ? 30 : total2 / wordsResult.chars.size()) * 0.9f);
                    }
                    int startIndex = 0;
                    int spaceDistance;
                    int charInfoIndex = 1;
                    for (; charInfoIndex < wordsResult.chars.size(); charInfoIndex++) {
                        OcrOut.CharItem preItem = wordsResult.chars.get(charInfoIndex - 1);
                        OcrOut.CharItem item = wordsResult.chars.get(charInfoIndex);
                        spaceDistance = item.location.left() - preItem.location.right();

                        if (spaceDistance > maxSpacingValue) {
                            String s = wordsResult.words.substring(startIndex, charInfoIndex);
                            labels.add(s);
                            startIndex = charInfoIndex;
                        }
                    }

                    if (charInfoIndex > startIndex) {
                        String s = wordsResult.words.substring(startIndex, charInfoIndex);
                        labels.add(s);

                    }
                }
            }
            watchlistData.tags.addAll(labels);


            //构造字符Y轴范围块
            int top = lazyChineseList.get(0).location.top();
            int bottom = chineseLineList.get(chineseLineList.size() - 1).location.top() + lineSpace;
            WatchlistData.Entry2 entry = null;

            int groupIndex = 0;
            int rowIndex = 0;
            int currentRowTitleY = top;
            // Y轴接近上一组起点加行距时，换一组合约
            // Y轴偏离当前行时，换一行标签(成本、现价等)
            for (OcrOut.WordsResult wordsResult : lazyChineseList) {
                // A line near bottom ends the scan, and one near top + lineSpace opens a new goods
                // block at row 0. Any other line whose top is off the current row's Y starts a new
                // row. With top 600 and lineSpace 120, a line at 715 opens block 1, while one at
                // 650 becomes row 1 of block 0.
                if (isNear(wordsResult.location.top(), bottom)) {
                    break;
                } else if (isNear(wordsResult.location.top(), top + lineSpace)) {
                    top = wordsResult.location.top();

                    currentRowTitleY = top;
                    ++groupIndex;
                    rowIndex = 0;
                } else if (!isNear(wordsResult.location.top(), currentRowTitleY)) {
                    currentRowTitleY = wordsResult.location.top();
                    ++rowIndex;
                }

                // Blocks and rows are created on demand, so groupIndex and rowIndex always point
                // at an existing entry.
                if (watchlistData.items.size() <= groupIndex) {
                    entry = new WatchlistData.Entry2();
                    watchlistData.items.add(entry);
                }
                entry = watchlistData.items.get(groupIndex);


                if (entry.groups.size() <= rowIndex) {
                    entry.groups.add(new WatchlistData.TagGroup());
                }
                WatchlistData.TagGroup group = entry.groups.get(rowIndex);

                // 以下处理成本、收盘价的标签
                int maxSpacingValue = 0;
                int startIndex = 0;
                int spaceDistance;
                int charInfoIndex = 1;
                for (; charInfoIndex < wordsResult.chars.size(); charInfoIndex++) {
                    // Cells use the plain mean character width of this line, with no rate applied,
                    // or 30 when the widths sum to 0.
                    if (maxSpacingValue == 0) {
                        int total2 = 0;
                        for (OcrOut.CharItem charItem : wordsResult.chars) {
                            total2 += charItem.location.width;
                        }

                        if (total2 != 0) {
                            maxSpacingValue = total2 / wordsResult.chars.size();
                        } else {
                            maxSpacingValue = 30;
                        }
                    }
                    // 字之间的间距 > maxSpacingValue
                    spaceDistance = wordsResult.chars.get(charInfoIndex).location.left() - wordsResult.chars.get(charInfoIndex - 1).location.right();
                    // A '+' or '-' also starts a new cell, so a signed figure next to another
                    // value is separated even without a gap.
                    if ("+-".contains(wordsResult.chars.get(charInfoIndex).charX)
                            || spaceDistance > maxSpacingValue) {
                        String s = wordsResult.words.substring(startIndex, charInfoIndex);
                        group.words.add(s);

                        // A block takes its goods from the first goods-matched line that yields a
                        // cell in it.
                        if (entry.goods == null && wordsResult.localGoods != null) {
                            entry.goods = wordsResult.localGoods;
                        }

                        startIndex = charInfoIndex;
                    }
                }

                if (charInfoIndex > startIndex) {
                    String s = wordsResult.words.substring(startIndex, charInfoIndex);
                    group.words.add(s);

                    if (entry.goods == null && wordsResult.localGoods != null) {
                        entry.goods = wordsResult.localGoods;
                    }
                }
            }

            Logger.logDefault(safeChineseList.size());

            // 获取成本和持仓的所在行列索引
            int costRowIndex = 0;
            int costColumnIndex = -1;
            int holdRowIndex = 0;
            int holdColumnIndex = -1;
            // 数量 is read as 持仓, and pairs such as 现价…成本 are rewritten with a slash. Splitting on a
            // slash or backslash then gives the sub-row: the tag "现价/成本" at i yields cost column i
            // and cost row 1, which is each block's second row.
            for (int i = 0; i < watchlistData.tags.size(); i++) {
                String item = watchlistData.tags.get(i);
                item = item.replace("数量", "持仓");
                item = item.replaceAll("现价.*成本", "现价/成本")
                        .replaceAll("成本.*现价", "成本/现价")
                        .replaceAll("持仓.*可用", "持仓/可用")
                        .replaceAll("可用.*持仓", "可用/持仓");
                if (costColumnIndex == -1 && item.contains("成本")) {
                    String[] split = item.split("[/\\\\]");
                    for (int j = 0; j < split.length; j++) {
                        if (split[j].contains("成本")) {
                            costRowIndex = j;
                        }
                    }
                    costColumnIndex = i;
                }
                if (holdColumnIndex == -1 && item.contains("持仓")) {
                    String[] split = item.split("[/\\\\]");
                    for (int j = 0; j < split.length; j++) {
                        if (split[j].contains("持仓")) {
                            holdRowIndex = j;
                        }
                    }
                    holdColumnIndex = i;
                }
            }
            // Null is returned unless both a cost column and a holding column were found.
            if (holdColumnIndex < 0 || costColumnIndex < 0) {
                return null;
            }

            // 以上匹配出：准确的持仓、成本、意向商品；以下还原为ItemInfo
            List<ItemInfo> itemInfoList = new ArrayList<>();
            for (WatchlistData.Entry2 e : watchlistData.items) {
                // Blocks without a matched goods are skipped. A missing cell gives an empty
                // string, and a present one goes through getNumberString.
                if (e.goods == null) {
                    continue;
                }
                String s1 = "";
                if (e.groups.size() > costRowIndex) {
                    List<String> costWords = e.groups.get(costRowIndex).words;
                    if (costWords.size() > costColumnIndex) {
                        s1 = getNumberString(costWords.get(costColumnIndex));
                    }
                }
                String s2 = "";
                if (e.groups.size() > holdRowIndex) {
                    List<String> holdWords = e.groups.get(holdRowIndex).words;
                    if (holdWords.size() > holdColumnIndex) {
                        s2 = getNumberString(holdWords.get(holdColumnIndex));
                    }
                }
                ItemInfo itemInfo = new ItemInfo();
                // ItemInfo fields carry goods data: type is the goods id, url the name, level the
                // exchange and timestamp the category, while title holds the cost and subtitle the
                // holding.
                itemInfo.type = e.goods.getGoodsId();
                itemInfo.code = e.goods.getCode();
                itemInfo.url = e.goods.getName();
                itemInfo.level = e.goods.getExchange();
                itemInfo.timestamp = e.goods.getCategory();
                itemInfo.subtitle = s2;
                itemInfo.title = s1;

                itemInfoList.add(itemInfo);
            }
            return JSON.toJSONString(itemInfoList);
        }

        return null;
    }

    /**
     * 两个数字是否足够接近, 返回 true or false
     */
    public static boolean isNear(int a, int b) {
        // This one tolerance serves every header, row and spacing comparison; the test is strict,
        // so a difference of exactly 25 is not near.
        return Math.abs(a - b) < 25;//25以内
    }

    /**
     * 判断是否包含中文字符
     *
     * @param text
     */
    public static boolean containsChinese(String text) {
        Pattern p = Pattern.compile("[\\u4e00-\\u9fa5]+");
        Matcher m = p.matcher(text);
        return m.find();

    }

    /**
     * 提取持仓成本数字
     *
     * @param input
     */
    public static String getNumberString(String input) {
        // Commas are removed first, so "1,234.50" yields "1234.50". Only the first unsigned
        // numeric run is returned, and "0" when there is none or the input is empty.
        if (Util.isNotEmpty(input)) {
            // 去掉千分位逗号
            String vS = input.replaceAll(",", "");
            // 提取数字部分
            Pattern pattern = Pattern.compile("\\d+\\.?\\d*");
            Matcher matcher = pattern.matcher(vS);
            if (matcher.find()) {
                return matcher.group();
            }
        }
        return "0";
    }

    public static Goods findMatchingGoods(List<Goods> goodsList, String matchString) {
        for (int i = 0; i < goodsList.size(); i++) {
            // Names lose ASCII and full-width spaces and are lowercased, and full-width a–z become
            // ASCII by subtracting 65248. A match is containment in either direction, so the first
            // goods in list order wins.
            String goodsName = goodsList.get(i).getName().replaceAll(" ", "").replaceAll("　", "").toLowerCase();

            // 全角小写字母转半角
            StringBuffer buf = new StringBuffer();
            char[] chars = goodsName.toCharArray();
            for (int j = 0; j < chars.length; j++) {
                if (chars[j] >= 'ａ' && chars[j] <= 'ｚ') {
                    buf.append((char) (chars[j] - 65248));
                } else {
                    buf.append(chars[j]);
                }
            }
            goodsName = buf.toString();

            if (goodsName.contains(matchString) || matchString.contains(goodsName)) {
                return goodsList.get(i);
            }
        }
        return null;
    }

    /**
     * 从识别文本中匹配合约
     *
     * @param input
     * @return
     */
    public static List<Goods> searchGoodsPrimary(String input) {
        // Matches 2–5 Chinese characters, each optionally followed by one space, with optional
        // prefixes such as ST or XD and an A/B suffix; a second pass matches 1–4 Chinese
        // characters followed by ETF. Each match is trimmed, lowercased and looked up by name with
        // argument 3, and the hits are deduplicated by goods id in first-seen order.
        Logger.log("sky OCR -> result:" + input);
        Matcher m = Pattern.compile("(ST|\\*ST|S|N|XR|XD|DR|G|(TCL))?([\\u4e00-\\u9fa5]\\s?){2,5}(A|B)?", Pattern.CASE_INSENSITIVE).matcher(input);

        LinkedHashMap<Integer, Goods> map = new LinkedHashMap<>();
        while (m.find()) {
            Logger.log("sky OcrUtil findwords:" + m.group());
            List<Goods> goodsList = DbHelperHolder.getInstance().getHelper().searchGoodsByName(m.group().trim().toLowerCase(), 3);
            if (goodsList != null) {
                for (Goods item : goodsList) {
                    map.put(item.getGoodsId(), item);
                }
            }
        }


        //一些基金和指数什么的
        m = Pattern.compile("[\\u4e00-\\u9fa5]{1,4}ETF", Pattern.CASE_INSENSITIVE).matcher(input);
        while (m.find()) {
            Logger.log("sky OcrUtil findwords:" + m.group());
            List<Goods> goodsList = DbHelperHolder.getInstance().getHelper().searchGoodsByName(m.group().trim().toLowerCase(), 3);
            if (goodsList != null) {
                for (Goods item : goodsList) {
                    map.put(item.getGoodsId(), item);
                }
            }
        }
        // The database helper is reset once both passes are done.
        DbHelperHolder.getInstance().reset();

        List<Goods> result = new ArrayList<>(map.size());
        Iterator<Integer> it = map.keySet().iterator();
        while (it.hasNext()) {
            int gid = it.next();
            Logger.log(map.get(gid).getName());
            result.add(map.get(gid));
        }

        return result;
    }

    /**
     * 从识别文本中匹配合约
     */
    public static List<Goods> searchGoodsSecondary(String input) {
        // Same matching as searchGoodsPrimary, but the lookups go by keyword; parseResult uses
        // this variant.
        Logger.log("sky OCR -> result:" + input);
        Matcher m = Pattern.compile("(ST|\\*ST|S|N|XR|XD|DR|G|(TCL))?([\\u4e00-\\u9fa5]\\s?){2,5}(A|B)?", Pattern.CASE_INSENSITIVE).matcher(input);

        LinkedHashMap<Integer, Goods> map = new LinkedHashMap<>();
        while (m.find()) {
            Logger.log("sky OcrUtil findwords:" + m.group());
            List<Goods> goodsList = DbHelperHolder.getInstance().getHelper().searchGoodsByKeyword(m.group().trim().toLowerCase(), 3);
            if (goodsList != null) {
                for (Goods item : goodsList) {
                    map.put(item.getGoodsId(), item);
                }
            }
        }


        //一些基金和指数什么的
        m = Pattern.compile("[\\u4e00-\\u9fa5]{1,4}ETF", Pattern.CASE_INSENSITIVE).matcher(input);
        while (m.find()) {
            Logger.log("sky OcrUtil findwords:" + m.group());
            List<Goods> goodsList = DbHelperHolder.getInstance().getHelper().searchGoodsByKeyword(m.group().trim().toLowerCase(), 3);
            if (goodsList != null) {
                for (Goods item : goodsList) {
                    map.put(item.getGoodsId(), item);
                }
            }
        }
        DbHelperHolder.getInstance().reset();

        List<Goods> result = new ArrayList<>(map.size());
        Iterator<Integer> it = map.keySet().iterator();
        while (it.hasNext()) {
            int gid = it.next();
            Logger.log(map.get(gid).getName());
            result.add(map.get(gid));
        }

        return result;
    }
}
