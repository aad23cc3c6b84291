/*
 * Pairs a FieldModel with a fixed flag; the one-argument constructor makes a non-fixed item, while
 * the field editor creates its first two items as fixed.
 */
package cn.galvizo.acg.act.market.option.fieldedit;

import cn.galvizo.acg.act.market.listmore.FieldModel;

import org.jetbrains.annotations.NotNull;

/**
 * 自选股编辑字段项
 *
 * @property field 字段模型
 * @property fixed 是否固定
 */
public final class OptionalFieldItem {
    @NotNull
    private FieldModel field;
    private boolean fixed;

    public OptionalFieldItem(
            @NotNull FieldModel field,
            boolean fixed
    ) {
        this.field = field;
        this.fixed = fixed;
    }

    public OptionalFieldItem(@NotNull FieldModel field) {
        this(field, false);
    }

    @NotNull
    public final FieldModel getField() {
        return field;
    }

    public final boolean getFixed() {
        return fixed;
    }
}
