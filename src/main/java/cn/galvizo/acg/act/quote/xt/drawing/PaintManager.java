/*
 * Manages the user-drawn annotations laid over a candle chart and keeps their undo and redo
 * history. A touch first goes through hitTest, which places a pending new shape or selects the
 * nearest shape; moves then drag the selected painter, and a finished gesture that changed
 * something pushes one snapshot. The history is a list of snapshots, each a full cloned copy of
 * every shape's data, and historyIndex points at the one on screen. Undo and redo rebuild every
 * painter from a snapshot and re-add it to the layer. setLayer must be called before touches, undo
 * or JSON loading, because those read the layer's series. The enabled flag gates touch, undo,
 * redo, update and remove.
 */
package cn.galvizo.acg.act.quote.xt.drawing;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.chart.renderer.CandleRenderer;
import app.chart.renderer.ChartRenderer;
import app.chart.view.ChartContainer;

import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.ArrowPaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.BasePaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.GoldenSectionPaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.OneSideRayPaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.ParallelPaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.RectangePaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.SegmentLinePaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.StraightLineHPaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.StraightLineVPaintData;
import cn.galvizo.acg.act.quote.xt.element.userpaint.paintdata.TxtPaintData;
import cn.galvizo.acg.util.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PaintManager {

    private View view;

    private ChartContainer layer;

    /**
     * Each entry is a complete snapshot of all shapes. After reset, entry 0 is an empty list.
     */
    private List<List<BasePaintData>> history = new LinkedList<>();

    private int historyIndex = 0;

    /**
     * Copies of the last down and up events, kept so the next down can be checked for a double
     * tap.
     */
    private MotionEvent downEvent;
    private MotionEvent upEvent;

    private List<BaseDragPainter> paintItems = new ArrayList<>();

    /**
     * A one-shot shape code: the next touch down that reaches hitTest creates this shape and
     * clears the code.
     */
    private Integer pendingShapeType = null;
    private int lineWidth = 0;
    private int lineColor = 0;
    private int fontSize = 1;

    /**
     * The live painter currently marked selected. It is mirrored into selectedObservable by
     * select.
     */
    private BaseDragPainter selectedItem = null;

    private RectF bounds = null;

    private boolean enabled = false;
    private int limit = 0;

    private long minInterval = 2L;

    public ObservableField<BaseDragPainter> selectedObservable = new ObservableField<>();

    /**
     * Recomputed by updateUndoRedo whenever the history or historyIndex changes.
     */
    public ObservableBoolean canUndo = new ObservableBoolean(false);
    public ObservableBoolean canRedo = new ObservableBoolean(false);

    /**
     * touching is true from a down that hit something until up or cancel. dragging is true only
     * when that down landed on the already selected shape. modified records whether any move
     * changed the shape, so that one gesture yields at most one snapshot.
     */
    private boolean dragging = false, touching = false, modified = false;

    private TagListener listener = null;

    public PaintManager(View canvasView) {
        this.view = canvasView;
        // reset seeds the single empty snapshot. The layer is still null here.
        reset();
    }

    private void updateUndoRedo() {
        if (history.size() <= 1) {
            canUndo.set(false);
            canRedo.set(false);
        } else {
            // For example, with 3 snapshots and index 1, both undo and redo are available.
            canUndo.set(historyIndex != 0);
            canRedo.set(historyIndex < history.size() - 1);
        }
    }

    private void addShape(int shapeType, float x, float y) {
        CandleRenderer candleCanvas = getCanvas();
        BaseDragPainter s = null;
        // Codes map to painter types, and codes 6 and 7 are the same arrow pointing up or down.
        // Each new painter receives the current shape count as its index.
        switch (shapeType) {
            case 1:
                s = new HorizontalLineTool(getContext(), paintItems.size());
                attachShape(x, y, candleCanvas, s);
                break;
            case 2:
                s = new VerticalLineTool(getContext(), paintItems.size());
                attachShape(x, y, candleCanvas, s);
                break;
            case 3:
                s = new OneSideRayDrawer(getContext(), paintItems.size());
                attachShape(x, y, candleCanvas, s);
                break;
            case 10:
                s = new SegmentLineTool(getContext(), paintItems.size());
                attachShape(x, y, candleCanvas, s);
                break;
            case 4:
                s = new ParallelLineElement(getContext(), paintItems.size());
                attachShape(x, y, candleCanvas, s);
                break;
            case 5:
                s = new RectangleElement(getContext(), paintItems.size());
                attachShape(x, y, candleCanvas, s);
                break;
            case 6:
                s = new ArrowPainter(getContext(), paintItems.size());
                ((ArrowPainter) s).getData().direction = ArrowPaintData.DIR_UP;
                attachShape(x, y, candleCanvas, s);
                break;
            case 7:
                s = new ArrowPainter(getContext(), paintItems.size());
                ((ArrowPainter) s).getData().direction = ArrowPaintData.DIR_DOWN;
                attachShape(x, y, candleCanvas, s);
                break;
            case 8:
                // Text is only positioned here and not attached or selected. The listener is asked
                // for the text, and updateText attaches the shape once non-empty text arrives.
                s = new TextTool(getContext(), paintItems.size());
                s.setModel(candleCanvas);
                s.setBounds(bounds);
                s.onDragTo(x, y);
                if (listener != null) {
                    listener.onTagChanged((TextTool) s, "");
                }
                break;
            case 9:
                s = new GoldenSectionDrawer(getContext(), paintItems.size());
                attachShape(x, y, candleCanvas, s);
                break;
        }
        // Text skips the snapshot here; updateText pushes it when the text is set.
        if (shapeType != 8) pushHistory();
    }

    private void pushHistory() {
        // Any redo branch is dropped first. With 4 snapshots at index 1, trimming leaves 2, the
        // new snapshot makes 3, and the index becomes 2.
        trimHistory();
        List<BasePaintData> nHistory = new ArrayList<>(paintItems.size());
        for (int i = 0; i < paintItems.size(); i++) {
            // Data is cloned so that later drags on live painters cannot alter stored snapshots.
            nHistory.add(paintItems.get(i).getData().clone());
        }
        history.add(nHistory);
        historyIndex = history.size() - 1;
        updateUndoRedo();
    }

    private void restoreHistory(int index, boolean refresh, boolean show) {
        // Without refresh, restoring the snapshot already shown only redraws.
        if (!refresh && historyIndex == index) {
            view.invalidate();
            return;
        }
        // All drawn shapes are removed from the layer and rebuilt from the target snapshot,
        // leaving the candle and other renderers in place.
        historyIndex = index;

        // 删除自定义画线
        Iterator<ChartRenderer> titer = layer.getSeries().iterator();
        while (titer.hasNext()) {
            ChartRenderer temp = titer.next();
            if (temp instanceof BaseDragPainter) {
                titer.remove();
            }
        }

        // 重新绘制
        List<BaseDragPainter> nSHistory = rebuildShapes();
        paintItems.clear();
        paintItems.addAll(nSHistory);
        for (BaseDragPainter s : paintItems) {
            layer.addSeries(s);
        }
        if (show) {
            BaseDragPainter found = null;
            // selectedItem still refers to a discarded painter, so its replacement is found by
            // matching tags.
            if (selectedItem != null) {
                for (BaseDragPainter s : paintItems) {
                    if (selectedItem.tag.equals(s.tag)) {
                        found = s;
                        break;
                    }
                }
            }
            // 取新最后一笔
            if (found == null && paintItems.size() > 0) {
                found = paintItems.get(paintItems.size() - 1);
            }
            select(found);
        }
        updateUndoRedo();
        view.invalidate();
    }


    // 返回 0 未命中，1 新建图形，2 选中图形，3 拖动已选中图形，4 取消选中
    private int hitTest(MotionEvent e) {
        // A pending shape takes priority over hit-testing existing shapes.
        if (pendingShapeType != null) {
            Integer shapetype = pendingShapeType;
            pendingShapeType = null;
            addShape(shapetype, e.getX(), e.getY());
            return 1;
        }

        Float hitDistance = null;
        int hitArrayIndex = -1;
        for (int i = 0; i < paintItems.size(); i++) {
            Float distance = paintItems.get(i).findDragTarget(e);
            // Only hits within 20 of the touch count. The strict comparison below keeps the
            // earliest shape when distances tie.
            if (distance == null || distance > 20.0F)
                continue;
            if (hitDistance != null && (distance >= hitDistance)) continue;
            hitArrayIndex = i;
            hitDistance = distance;
        }
        if (hitArrayIndex != -1) {
            if (this.selectedItem != null) {
                if (this.selectedItem == paintItems.get(hitArrayIndex)) {
                    // Touching the shape that is already selected starts a drag, and the down
                    // event is forwarded to it.
                    this.selectedItem.handleTouch(e);
                    return 3;
                } else {
                    select(paintItems.get(hitArrayIndex));
                    return 2;
                }
            } else {
                select(paintItems.get(hitArrayIndex));
                return 2;
            }
        }
        if (this.selectedItem != null) {
            select(null);
            return 4;
        }
        return 0;
    }

    private void trimHistory() {
        if (historyIndex < history.size() - 1) {
            // subList keeps snapshots 0 through historyIndex and drops the ones that redo would
            // reach.
            history = history.subList(0, historyIndex + 1);
        }
    }

    private List<BaseDragPainter> rebuildShapes() {
        List<BaseDragPainter> retrived = new ArrayList<>(history.get(historyIndex).size());
        CandleRenderer candleCanvas = getCanvas();

        for (int i = 0; i < history.get(historyIndex).size(); i++) {
            BasePaintData data = history.get(historyIndex).get(i);
            BaseDragPainter s = null;

            // Data is cloned again, so the new painters edit copies and the snapshot stays
            // unchanged. The position becomes the painter index, and the tag is carried over from
            // the data. Entries with an unknown shapeType are skipped.
            switch (data.shapeType) {

                case 1:
                    data = (StraightLineHPaintData) data.clone();
                    s = new HorizontalLineTool(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;

                case 2:
                    data = (StraightLineVPaintData) data.clone();
                    s = new VerticalLineTool(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;

                case 3:
                    data = (OneSideRayPaintData) data.clone();
                    s = new OneSideRayDrawer(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;

                case 10:
                    data = (SegmentLinePaintData) data.clone();
                    s = new SegmentLineTool(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;

                case 4:
                    data = (ParallelPaintData) data.clone();
                    s = new ParallelLineElement(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;

                case 5:
                    data = (RectangePaintData) data.clone();
                    s = new RectangleElement(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;

                case 6:
                case 7:
                    // Codes 6 and 7 share one painter, and the direction comes from the stored
                    // data.
                    data = (ArrowPaintData) data.clone();
                    s = new ArrowPainter(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;

                case 8:
                    data = (TxtPaintData) data.clone();
                    s = new TextTool(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;

                case 9: {
                    data = (GoldenSectionPaintData) data.clone();
                    s = new GoldenSectionDrawer(getContext(), i, data.getTag());
                    s.setData(data);
                    s.setModel(candleCanvas);
                    s.setBounds(bounds);
                    retrived.add(s);
                    break;
                }
            }
        }
        return retrived;
    }

    private CandleRenderer getCanvas() {
        // Returns the first CandleRenderer in the layer, or null when there is none. Touch
        // handling is refused in that case.
        for (ChartRenderer renderer : layer.getSeries()) {
            if (renderer instanceof CandleRenderer) {
                return (CandleRenderer) renderer;
            }
        }
        return null;
    }

    private void attachShape(Float x, Float y, CandleRenderer candleCanvas, BaseDragPainter s) {
        s.setModel(candleCanvas);
        s.setBounds(bounds);
        // x and y are null when updateText attaches a text shape that was already positioned in
        // addShape.
        if (x != null && y != null) s.onDragTo(x, y);
        // The current color and width are copied onto the new shape. Only text data also takes the
        // font size.
        s.getData().iLineColor = this.lineColor;
        s.getData().iLineWidth = this.lineWidth;

        if (s.getData() instanceof TxtPaintData) ((TxtPaintData) s.getData()).fontSize = fontSize;

        select(s);
        paintItems.add(s);
        layer.addSeries(s);
    }

    private boolean isDoubleTap(MotionEvent eventDown, MotionEvent eventUp, MotionEvent eventDown2) {
        // A second down counts as a double tap only if it comes within 100 ms of the previous up
        // and within 100 px of it. Squared distances avoid a sqrt: dx 60 and dy 80 give 10000,
        // which is not below 10000, so that is no double tap.
        if (eventDown2.getEventTime() - eventUp.getEventTime() > 100L) return false;
        int distanceX = (int) eventUp.getX() - (int) eventDown2.getX();
        int distanceY = (int) eventUp.getY() - (int) eventDown2.getY();
        int slop = 100;
        return (distanceX * distanceX + distanceY * distanceY < slop * slop);
    }

    /**
     * The painters are not removed from the layer and the undo and redo flags are not refreshed;
     * clear does both around this call.
     */
    public void reset() {
        history.clear();
        history.add(new ArrayList<>());
        historyIndex = 0;
        paintItems.clear();
        select(null);
    }

    public void setBounds(RectF bounds) {
        this.bounds = bounds;
        // Existing painters are updated here; new painters get the bounds in attachShape or
        // rebuildShapes.
        for (BaseDragPainter s : paintItems) {
            s.setBounds(this.bounds);
        }
    }

    public void setLayer(ChartContainer layer) {
        this.layer = layer;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setPendingShapeType(int shapeType) {
        // Zero or a negative code cancels a pending shape.
        if (shapeType <= 0) pendingShapeType = null;
        else pendingShapeType = shapeType;
    }

    public void setLineWidth(int lineWidth) {
        // A negative width is ignored and the previous width is kept.
        if (lineWidth < 0) return;
        this.lineWidth = lineWidth;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void updateText(TextTool txtItem, String record) {
        if (txtItem == null) return;
        if (Util.isNotEmpty(record)) {
            TxtPaintData data = txtItem.getData();
            int index = paintItems.indexOf(txtItem);
            // A text created by addShape is not yet in the list, so it is attached and selected
            // only now.
            if (index < 0) {
                this.attachShape(null, null, getCanvas(), txtItem);
            }
            // A snapshot is taken only when the text actually changes.
            if (!record.equals(data.record)) {
                data.record = record;
                pushHistory();
            }
        } else {
            int index = paintItems.indexOf(txtItem);
            // Empty text deletes the shape. removeShape acts only if this text is the selected
            // shape and the manager is enabled.
            if (index >= 0) {
                removeShape(txtItem.index);
            }
        }
        view.invalidate();
    }

    public void undo() {
        if (!enabled) return;
        // canUndo being true guarantees historyIndex - 1 is at least 0.
        if (canUndo.get()) {
            restoreHistory(historyIndex - 1, false, true);
        }
    }

    public void refreshCanvas() {
        CandleRenderer candleCanvas = getCanvas();
        if (candleCanvas == null) return;
        // Points every painter at the CandleRenderer the layer holds now.
        for (BaseDragPainter s : paintItems) {
            s.setModel(candleCanvas);
        }
    }

    public void updateShape(int shapeTag, BasePaintData nData) {
        if (!enabled) return;
        // shapeTag is matched against the painter index field, and only the selected shape can be
        // updated.
        if (selectedItem != null && selectedItem.index == shapeTag) {
            int index = indexOfShape(shapeTag);
            if (index < 0) return;
            // The new data replaces the painter's data, and the following snapshot clones it.
            paintItems.get(index).setData(nData);
            view.invalidate();
            pushHistory();
        }
    }

    public void select(BaseDragPainter p) {
        // The selected flag is cleared on the old painter before being set on the new one, so at
        // most one painter is flagged. Passing null deselects.
        if (selectedItem != null) {
            selectedItem.selected = false;
        }
        selectedItem = p;
        selectedObservable.set(selectedItem);
        if (selectedItem != null) {
            selectedItem.selected = true;
        }
    }

    public void clear() {
        // Without a layer nothing is cleared, not even the history.
        if (layer == null) return;
        Iterator<ChartRenderer> titer = layer.getSeries().iterator();
        while (titer.hasNext()) {
            ChartRenderer model = titer.next();
            if (model instanceof BaseDragPainter) {
                titer.remove();
            }
        }
        reset();
        updateUndoRedo();
    }

    public String toJson() {
        // Serializes the snapshot on screen, including undone-away state excluded by historyIndex.
        // Returns null when that snapshot is empty.
        if (Util.isNotEmpty(this.history.get(this.historyIndex))) {
            return JSON.toJSONString(this.history.get(this.historyIndex));
        }
        return null;
    }


    /**
     * Searches by the painter index field, not by list position, and returns -1 when no painter
     * matches.
     */
    public int indexOfShape(int shapeTag) {
        for (int i = 0; i < paintItems.size(); i++) {
            if (paintItems.get(i).index == shapeTag) return i;
        }
        return -1;
    }

    public Context getContext() {
        if (view != null) {
            return view.getContext();
        }
        return null;
    }

    public List<BaseDragPainter> getShapes() {
        // Returns the live list, so changes made by callers affect this manager directly.
        return paintItems;
    }

    public boolean isTouching() {
        return touching;
    }

    public void loadFromJson(String json) {
        // The loaded shapes go into snapshot 0 left by clear, so loading creates no undo step.
        clear();
        if (Util.isNotEmpty(json)) {
            JSONArray paintDatas = JSON.parseArray(json);
            if (paintDatas != null && paintDatas.size() > 0) {
                for (int i = 0; i < paintDatas.size(); i++) {
                    // Each array element is cast to a JSONObject, and its shapeType picks the data
                    // class.
                    JSONObject object = (JSONObject) paintDatas.get(i);
                    BasePaintData data = null;
                    switch (object.getIntValue("shapeType")) {
                        case 1:
                            data = object.toJavaObject(StraightLineHPaintData.class);
                            break;
                        case 2:
                            data = object.toJavaObject(StraightLineVPaintData.class);
                            break;
                        case 3:
                            data = object.toJavaObject(OneSideRayPaintData.class);
                            break;
                        case 4:
                            data = object.toJavaObject(ParallelPaintData.class);
                            break;
                        case 5:
                            data = object.toJavaObject(RectangePaintData.class);
                            break;
                        case 6:
                        case 7:
                            data = object.toJavaObject(ArrowPaintData.class);
                            break;
                        case 8:
                            data = object.toJavaObject(TxtPaintData.class);
                            break;
                        case 9:
                            data = object.toJavaObject(GoldenSectionPaintData.class);
                            break;
                        case 10:
                            data = object.toJavaObject(SegmentLinePaintData.class);
                            break;
                        default:
                            break;
                    }
                    history.get(historyIndex).add(data);
                    // The painters are rebuilt after every element with refresh forced and nothing
                    // selected.
                    restoreHistory(historyIndex, true, false);
                }
            }
        }

        if (view != null) {
            view.invalidate();
        }

    }

    public boolean onTouchEvent(MotionEvent ev) {
        ChartRenderer renderer = getCanvas();
        if (renderer == null || renderer.rect == null) return false;
        if (!enabled) return false;
        // Moves, ups and cancels are handled only while a gesture that started with a hit is in
        // progress.
        if (ev.getAction() != MotionEvent.ACTION_DOWN && !touching) return false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (selectedItem instanceof TextTool) {
                    // A double tap on the selected text reopens it for editing through the
                    // listener and skips hit-testing.
                    if (upEvent != null && downEvent != null && isDoubleTap(downEvent, upEvent, ev)) {
                        if (selectedItem.findDragTarget(ev) <= 20.0F) {
                            if (listener != null)
                                listener.onTagChanged((TextTool) selectedItem, ((TextTool) selectedItem).getData().record);
                            return true;
                        }
                    }
                }

                // obtain stores a copy, because Android recycles the event passed in.
                downEvent = MotionEvent.obtain(ev);
                modified = false;

                int mode = hitTest(ev);
                // A miss returns false and lets the parent intercept, so the chart can scroll.
                // Modes 1 to 3 claim the gesture, and a deselect (mode 4) still marks the gesture
                // as touching.
                if (mode <= 0) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    touching = false;
                    dragging = false;
                    return false;
                } else if (mode == 1 || mode == 2 || mode == 3) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }

                dragging = (mode == 3);
                touching = true;
                break;

            case MotionEvent.ACTION_MOVE:
                // A move falls through to the drag step below.
                break;

            case MotionEvent.ACTION_UP:
                view.getParent().requestDisallowInterceptTouchEvent(false);
                upEvent = MotionEvent.obtain(ev);
                if (selectedItem != null && dragging) {
                    // The final up is forwarded so the painter can end its drag before the flags
                    // are reset.
                    selectedItem.handleTouch(ev);
                }
                dragging = false;
                touching = false;
                if (modified) {
                    modified = false;
                    // One snapshot is taken per gesture, and only if a move changed the shape.
                    pushHistory();
                }
                view.invalidate();
                return true;

            case MotionEvent.ACTION_CANCEL:
                if (selectedItem != null && dragging) {
                    selectedItem.handleTouch(ev);
                }
                dragging = false;
                touching = false;
                if (modified) {
                    modified = false;
                    pushHistory();
                }
                view.invalidate();
                return true;

            default:
                view.invalidate();
                return true;
        }

        // Reached after a down or a move. A true result from handleTouch means the shape changed.
        if (selectedItem != null && dragging) {
            if (selectedItem.handleTouch(ev)) {
                modified = true;
            }
        }

        view.invalidate();
        return true;
    }


    public void redo() {
        if (!enabled) return;
        // canRedo being true guarantees historyIndex + 1 is a valid snapshot.
        if (canRedo.get()) {
            restoreHistory(historyIndex + 1, false, true);
        }
    }

    public void removeShape(int sIndex) {
        if (!enabled) return;
        // Only the selected shape can be removed, and it is found by its index field.
        if (selectedItem != null && selectedItem.index == sIndex) {
            int index = indexOfShape(sIndex);
            if (index < 0) return;
            BaseDragPainter p = paintItems.remove(index);
            if (p != null) {
                layer.getSeries().remove(p);
                // The snapshot without the shape is pushed before a new selection is made.
                pushHistory();
                view.invalidate();
                if (paintItems.size() > 0) {
                    select(paintItems.get(paintItems.size() - 1));
                } else {
                    // When no shapes remain, reset wipes the whole history, so the removal cannot
                    // be undone.
                    reset();
                    updateUndoRedo();
                }
            }
        }
    }

    public String takeJson() {
        // Returns the current shapes as JSON and then resets the history and list. The painters
        // stay on the layer.
        String json = toJson();
        reset();
        return json;
    }

    public void setMinInterval(long minInterval) {
        this.minInterval = minInterval;
    }

    public void setListener(TagListener listener) {
        this.listener = listener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
