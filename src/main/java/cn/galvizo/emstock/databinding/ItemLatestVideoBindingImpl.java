/*
 * Binds one DailyCourseInfo to a course row and colors the row from the shared ThemeUtil.theme
 * field. Three bits in dirtyFlags mark what changed: 0x1 the theme, 0x2 the course and 0x4 a full
 * rebind. setCourseInfo and the theme observer set a bit and request a rebind. executeBindings
 * then takes and clears the bits and runs only the sections they select. While it runs it adds
 * higher bits that pick the tag box colors: the theme highlight for a live course, the course's
 * own button colors otherwise.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.galvizo.acg.helper.theme.ThemeColors;
import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.acg.widget.nodrawables.Drawables;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

/**
 * Holds three views the base binding does not expose (backgroundView, tagLayout and durationView)
 * plus the dirty-flag word. The other bound views reach ItemLatestVideoBinding through the super
 * constructor.
 */
public class ItemLatestVideoBindingImpl extends ItemLatestVideoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 11 to 13 hold views that have ids but no binding expressions. mapBindings puts
        // them at these indices, and the constructor passes them on to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressView, 11);
        sViewsWithIds.put(R.id.coverView, 12);
        sViewsWithIds.put(R.id.tagBrandIcon, 13);
    }

    // views
    @NonNull
    private final android.view.View backgroundView;
    @NonNull
    private final android.widget.FrameLayout tagLayout;
    @NonNull
    private final cn.galvizo.acg.widget.DigitalTextView durationView;
    /**
     * Bits 0x1 (theme), 0x2 (course) and 0x4 (everything) are set from outside executeBindings.
     * Bits 0x8 to 0x1000 are only added inside one executeBindings pass to choose which branch
     * values to read. The field starts with every bit set until the constructor's invalidateAll
     * narrows it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 14-slot array indexed by the binding tags
     * and by sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public ItemLatestVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemLatestVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0. executeBindings registers
        // ThemeUtil.theme there, and onFieldChange routes changes on that slot to onThemeChanged.
        super(bindingComponent, root, 1
                , (pl.droidsonroids.gif.GifImageView) bindings[7]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (cn.galvizo.acg.widget.DigitalTextView) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
        );
        // Each bound view's tag served only as a marker for mapBindings, so it is cleared once the
        // view is held in a field.
        this.liveGifView.setTag(null);
        this.backgroundView = (android.view.View) bindings[10];
        this.backgroundView.setTag(null);
        this.rootLayout.setTag(null);
        this.tagLayout = (android.widget.FrameLayout) bindings[6];
        this.tagLayout.setTag(null);
        this.durationView = (cn.galvizo.acg.widget.DigitalTextView) bindings[9];
        this.durationView.setTag(null);
        this.subTitleView.setTag(null);
        this.tagView.setTag(null);
        this.teacherView.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        this.viewCountView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first bind with every section enabled, because 0x4 falls inside the 0x7,
        // 0x6 and 0x5 masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The course comes under BR.item, the id LearnVideoAdapter sets it by. Any other id returns
        // false so the caller knows the variable does not belong here.
        if (cn.galvizo.emstock.BR.item == variableId) {
            setCourseInfo((cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the 0x2 bit is set, so the pass that this requestRebind triggers
     * reads the new course. A null course is accepted, and executeBindings then falls back to
     * zero, empty and non-live values.
     */
    public void setCourseInfo(@Nullable cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo CourseInfo) {
        this.courseInfo = CourseInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onThemeChanged((androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors>) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all, which ObservableField.set reports) marks the theme
     * dirty. Returning true tells the framework to schedule executeBindings.
     */
    private boolean onThemeChanged(androidx.databinding.ObservableField<cn.galvizo.acg.helper.theme.ThemeColors> ThemeChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the views receive when the course or theme is null. For a null
        // course that means no live flag, the count "0", null text and zero button colors.
        boolean isLiveCourse = false;
        int liveGifVisibility = 0;
        int courseInfoBtnSolidColor = 0;
        int courseInfoBtnTextColor = 0;
        int colorsBackground = 0;
        long courseInfoDuration = 0L;
        java.lang.String courseInfoTitle = null;
        java.lang.String courseInfoSubTitle = null;
        java.lang.String courseInfoTagName = null;
        java.lang.String courseInfoTeacherStr = null;
        int courseInfoBtnStrokeColor = 0;
        java.lang.String courseInfoDateOfHome = null;
        long courseInfoViewCount = 0;
        java.lang.String stringFormatXCourseInfoViewCount = null;
        java.lang.String courseInfoDurationConvertToDuration = null;
        int colorsItemBackgroundRes = 0;
        int colorsT = 0;
        cn.galvizo.acg.helper.theme.ThemeColors colors = null;
        int colorsV = 0;
        boolean courseInfoDurationGt0 = false;
        int colorsHighlight = 0;
        cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo courseInfo = this.courseInfo;
        int colorsX = 0;
        boolean courseInfoTagNameNotEmpty = false;
        int tagLayoutVisibility = 0;
        int tagLayoutSolidColor = 0;
        int tagLayoutStrokeColor = 0;
        int tagTextColor = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // isLiveCourse must be read before the derived bits below, because every later branch
            // keys off it.
            if (courseInfo != null) {
                // read courseInfo.liveCourse
                isLiveCourse = courseInfo.isLiveCourse();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isLiveCourse) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // The live flag becomes branch bits. For a live course whose only change is the theme
            // (dirty 0x1), this adds 0x40, 0x100 and 0x400, so the 0x540 section reads the
            // highlight and light text colors. For a non-live course it adds 0x20, 0x80 and 0x200,
            // so the three course button colors are read instead.
            if ((dirtyFlags & 0x7L) != 0) {
                if (isLiveCourse) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                }
            }


            if ((dirtyFlags & 0x6L) != 0) {
                // the live indicator is only shown for live courses
                liveGifVisibility = isLiveCourse ? View.VISIBLE : View.GONE;
                if (courseInfo != null) {
                    // read courseInfo.viewCount
                    courseInfoViewCount = courseInfo.viewCount;
                    // read courseInfo.tagName
                    courseInfoTagName = courseInfo.getTagName();
                    // read courseInfo.dateOfHome
                    courseInfoDateOfHome = courseInfo.getDateOfHome();
                    // read courseInfo.duration
                    courseInfoDuration = courseInfo.duration;
                    // read courseInfo.subTitle
                    courseInfoSubTitle = courseInfo.subTitle;
                    // read courseInfo.teacherStr
                    courseInfoTeacherStr = courseInfo.getTeacherStr();
                    // read courseInfo.title
                    courseInfoTitle = courseInfo.title;
                }


                // read ("" + courseInfo.viewCount)
                stringFormatXCourseInfoViewCount = ("" + courseInfoViewCount);
                // The tag box is shown only when Util.isNotEmpty accepts the tag name. When it
                // does not, the box is made INVISIBLE rather than GONE, so its space in the row is
                // kept.
                courseInfoTagNameNotEmpty = Util.isNotEmpty(courseInfoTagName);
                // The duration text is formatted even when the duration is 0. In that case
                // durationGt0 is false and bindGoneUnless controls the view's visibility below.
                courseInfoDurationConvertToDuration = cn.galvizo.acg.util.DateUtils.formatDuration(courseInfoDuration);
                // read (courseInfo.duration) > (0)
                courseInfoDurationGt0 = (courseInfoDuration) > (0);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (courseInfoTagNameNotEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                tagLayoutVisibility = courseInfoTagNameNotEmpty ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Runs on a theme change or a full rebind. It registers ThemeUtil.theme at slot 0, so
        // later set calls on that field reach onThemeChanged. A null field or null colors leaves
        // every color at 0.
        if ((dirtyFlags & 0x5L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                colors = themeField.get();
            }
            if (colors != null) {
                colorsBackground = colors.backgroundColor;
                colorsT = colors.textPrimaryColor;
                colorsV = colors.textSecondaryColor;
                colorsX = colors.textLightColor;
                colorsItemBackgroundRes = colors.itemBackgroundRes;
            }
        }
        // Covers live-course passes where the 0x5 section may not have run. For example, if only
        // the course changed (dirty 0x2) to a live one, the bits become 0x2|0x40|0x100|0x400. The
        // 0x5 test fails, so the highlight and light text colors are read here instead.
        if ((dirtyFlags & 0x540L) != 0) {
            ObservableField<ThemeColors> themeField = ThemeUtil.theme;
            updateRegistration(0, themeField);
            if (themeField != null) {
                colors = themeField.get();
            }
            if ((dirtyFlags & 0x100L) != 0) {

                if (colors != null) {
                    colorsX = colors.textLightColor;
                }
            }
            if ((dirtyFlags & 0x440L) != 0) {

                if (colors != null) {
                    colorsHighlight = colors.highlightColor;
                }
            }
        }
        // Non-live branch bits only. A live course never has its button colors read, and they stay
        // 0 for a null course.
        if ((dirtyFlags & 0x80L) != 0) {

                if (courseInfo != null) {
                    // read courseInfo.btnTextColor
                    courseInfoBtnTextColor = courseInfo.getBtnTextColor();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

                if (courseInfo != null) {
                    // read courseInfo.btnSolidColor
                    courseInfoBtnSolidColor = courseInfo.getBtnSolidColor();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (courseInfo != null) {
                    // read courseInfo.btnStrokeColor
                    courseInfoBtnStrokeColor = courseInfo.getBtnStrokeColor();
                }
        }
        // Any course or theme change recomputes the tag's stroke, fill and text colors from
        // whichever branch was read above. A live course gets highlight, highlight and light text;
        // any other course gets its own stroke, solid and text colors.
        if ((dirtyFlags & 0x7L) != 0) {
            tagLayoutStrokeColor = isLiveCourse ? colorsHighlight : courseInfoBtnStrokeColor;
            tagTextColor = isLiveCourse ? colorsX : courseInfoBtnTextColor;
            tagLayoutSolidColor = isLiveCourse ? colorsHighlight : courseInfoBtnSolidColor;
        }
        // Text and visibility are written only when the course changed or on a full rebind, so a
        // theme-only pass leaves them untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            this.liveGifView.setVisibility(liveGifVisibility);
            this.tagLayout.setVisibility(tagLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, courseInfoDurationConvertToDuration);
            cn.galvizo.acg.share.binding.BindingAdapters.bindGoneUnless(this.durationView, courseInfoDurationGt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleView, courseInfoSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, courseInfoTagName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherView, courseInfoTeacherStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, courseInfoDateOfHome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, courseInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountView, stringFormatXCourseInfoViewCount);
        }
        // Theme colors are applied only on a theme change or a full rebind. With null colors,
        // colorsItemBackgroundRes is 0, and setBackgroundResource(0) removes the root background.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setBackgroundResource(colorsItemBackgroundRes);
            ViewBindingAdapter.setBackground(this.backgroundView, Converters.convertColorToDrawable(colorsBackground));
            this.durationView.setTextColor(colorsX);
            this.subTitleView.setTextColor(colorsV);
            this.teacherView.setTextColor(colorsT);
            this.dateView.setTextColor(colorsV);
            this.titleView.setTextColor(colorsT);
            this.viewCountView.setTextColor(colorsV);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rebuilds the tag box background from the fill and stroke colors chosen above
            // whenever the course or theme changes. The tag text color is applied in the same step
            // so the two stay matched.
            Drawables.setViewBackground(this.tagLayout, 0, tagLayoutSolidColor, tagLayoutStrokeColor, 0.0F, 1, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, 0, null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    null, null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, 0);
            this.tagView.setTextColor(tagTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This background depends on neither the course nor the theme, only on a fixed color
            // and a dimension resource. It is therefore drawn only when 0x4 is set, that is, on
            // the first bind and after invalidateAll.
            Drawables.setViewBackground(this.durationView, 0, ColorUtils.formatColor(60, 0), 0, 0.0F, 0, 0.0F, 0.0F, 0.0F,
                    this.durationView.getResources().getDimension(2131166543), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null, 0,
                    null, 0, 0.0F, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null,
                    null, null, 0, 0, null, null, 0.0F, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 0);
        }
    }
}
