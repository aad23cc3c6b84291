/*
 * Contract for native cover views: each holds CoverParams that can be replaced or applied, exposes
 * a FrameLayout for its content, and can have a parent cover and child covers, while Listener
 * delivers taps along with the MotionEvent that caused them.
 */
package com.syvonix.lib.applet.cover;

import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.syvonix.lib.applet.page.components.coverview.model.CoverParams;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CoverView3<T extends BaseCover> {
	@NotNull
	CoverParams getCoverParams();

	void setCoverParams(@NotNull CoverParams param);

	void applyParams(@NotNull CoverParams param);

	@NotNull
	FrameLayout getContentView();

	@Nullable
	CoverView3<? extends BaseCover> getParentCover();

	void addChildCover(@NotNull CoverView3<? extends BaseCover> child);

	public interface Listener {
		void onTap(@NotNull CoverView3<? extends BaseCover> cover, @NotNull MotionEvent event);
	}

}
