/*
 * A zero-argument Kotlin function object that a FlowRecommendLhbYouziView can hold and call when
 * it needs the touch slop. invoke forwards to getTouchSlop and boxes the pixel distance as an
 * Integer.
 */
package cn.galvizo.acg.act.flowrecommend.view;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies the scaled touch slop for the view's context.
final class FlowRecommendLhbYouziTouchSlop extends Lambda implements Function0 {
    final FlowRecommendLhbYouziView view;

    public final int getTouchSlop() {
        Context context = this.view.getContext();
        return ViewConfiguration.get(context).getScaledTouchSlop();
    }

    FlowRecommendLhbYouziTouchSlop(FlowRecommendLhbYouziView view) {
        // super(0) records the arity as zero, matching Function0.
        super(0);
        this.view = view;
    }

    @Override
    public Object invoke() {
        return Integer.valueOf(getTouchSlop());
    }
}
