/*
 * Turns applet lifecycle and page reports into ReportEvent objects and routes each one to a
 * registered callback. Events are stored locally only when that callback's confirmation step
 * fails. Each public record method builds a typed Event and passes it to dispatchEvent, which
 * converts it and picks the first matching callback in registration order. The callback's
 * handleEvent result feeds CallbackResultHandler, whose success path calls confirmEvent. A false
 * confirmation makes RetryRecordHandler store the event, and queryEvents and saveEvents read from
 * and remove from that same per-server store.
 */
package com.syvonix.lib.applet.report.recorder;

import com.syvonix.lib.applet.store.ReportEventStore;
import com.syvonix.lib.applet.store.StoreManager;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.db.entity.ReportEvent;
import com.syvonix.lib.applet.modules.report.model.AccessExceptionEvent;
import com.syvonix.lib.applet.modules.report.model.AccessExceptionEventPayload;
import com.syvonix.lib.applet.modules.report.model.AppletStartEvent;
import com.syvonix.lib.applet.modules.report.model.AppletStartEventPayload;
import com.syvonix.lib.applet.modules.report.model.AppletStartFailEvent;
import com.syvonix.lib.applet.modules.report.model.AppletStartFailEventPayload;
import com.syvonix.lib.applet.modules.report.model.Event;
import com.syvonix.lib.applet.modules.report.model.EventKt;
import com.syvonix.lib.applet.modules.report.model.PageHideEvent;
import com.syvonix.lib.applet.modules.report.model.PageHideEventPayload;
import com.syvonix.lib.applet.modules.report.model.PageShowEvent;
import com.syvonix.lib.applet.modules.report.model.PageShowEventPayload;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventRecorder {

    /**
     * Holds the property descriptor for the lazily created callback set, filled once in the static
     * initializer below.
     */
    static final KProperty[] $$delegatedProperties;

    /**
     * Function reference bound to StoreManager.INSTANCE; invoking it with an API server string
     * yields that server's ReportEventStore, so events for different servers go to separate
     * stores.
     */
    private final KFunction storeProvider;

    /**
     * The callback set is created on first access only. LinkedHashSet keeps registration order,
     * which dispatchEvent relies on to pick the earliest matching callback, and it ignores a
     * callback equal to one already added.
     */
    private final Lazy callbacks$delegate = LazyKt.lazy(CallbackSetFactory.INSTANCE);

    private static final class CallbackSetFactory extends Lambda<Set<Callback>> implements Function0<Set<Callback>> {
        public static final CallbackSetFactory INSTANCE = new CallbackSetFactory();

        @NotNull
        @Override
        public final Set<Callback> invoke() {
            return new LinkedHashSet<Callback>();
        }

        CallbackSetFactory() {
            super(0);
        }
    }

    /**
     * matches decides whether a callback takes an event. handleEvent and confirmEvent report their
     * outcome through the supplied function, and onEventRecorded fires on every callback after an
     * event is written to the local store.
     */
    public interface Callback {

        void confirmEvent(@NotNull ReportEvent reportEvent, @NotNull Function1<? super Boolean, Unit> onResult);

        void handleEvent(@NotNull ReportEvent reportEvent, @NotNull Function1<? super Boolean, Unit> onResult);

        boolean matches(@NotNull ReportEvent reportEvent);

        void onEventRecorded(@NotNull ReportEvent reportEvent);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Continuation for handleEvent. A false result ends processing with nothing stored, while true
     * sends the event to the confirmation step on the same callback.
     */
    private static final class CallbackResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

        private final EventRecorder recorder;
        private final Callback callback;
        private final ReportEvent reportEvent;

        /**
         * Continuation for confirmEvent; it holds the outer handler only to reach its recorder and
         * event.
         */
        private static final class RetryRecordHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
            private final CallbackResultHandler resultHandler;

            // Stores the event locally when the callback could not confirm it.
            public final void onResult(boolean success) {
                if (!success) {
                    resultHandler.recorder.recordReportEvent(resultHandler.reportEvent);
                }
            }

            @Override
            public Unit invoke(Boolean bool) {
                onResult(bool.booleanValue());
                return Unit.INSTANCE;
            }

            RetryRecordHandler(CallbackResultHandler resultHandler) {
                super(1);
                this.resultHandler = resultHandler;
            }
        }

        public final void onResult(boolean success) {
            if (success) {
                callback.confirmEvent(this.reportEvent, new RetryRecordHandler(this));
            }
        }

        @Override
        public Unit invoke(Boolean bool) {
            onResult(bool.booleanValue());
            return Unit.INSTANCE;
        }

        CallbackResultHandler(EventRecorder recorder, Callback callback, ReportEvent reportEvent) {
            super(1);
            this.recorder = recorder;
            this.callback = callback;
            this.reportEvent = reportEvent;
        }
    }

    /**
     * Adapts StoreManager.getReportStore to a one-argument function. The name and signature
     * strings only describe the reference for reflection, while invoke does the lookup on the
     * bound receiver.
     */
    private static final class ReportEventStoreProvider extends FunctionReference implements Function1<String, ReportEventStore> {
        @Override
        public final String getName() {
            return "reportEventStore";
        }

        @Override
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(StoreManager.class);
        }

        @Override
        public final String getSignature() {
            return "reportEventStore(Ljava/lang/String;)Lcom/syvonix/lib/applet/db/filestore/ReportEventStore;";
        }

        @NotNull
        @Override
        public final ReportEventStore invoke(@NotNull String apiServer) {
            return ((StoreManager) this.receiver).getReportStore(apiServer);
        }

        ReportEventStoreProvider(StoreManager storeManager) {
            super(1, storeManager);
        }
    }

    @Nullable
    public final List<ReportEvent> queryEvents(@NotNull String apiServer, int limit) {
        // getAll may yield null, which is passed through unchanged.
        List<ReportEvent> it = ((ReportEventStore) ((Function1) storeProvider).invoke(apiServer)).getAll();
        // take returns at most limit events from the front. For example, 5 stored with limit 3
        // gives the first 3, limit 10 gives all 5, and a negative limit makes take throw
        // IllegalArgumentException.
        return it != null ? CollectionsKt.take(it, limit) : null;
    }

    /**
     * Stores under the event's own API URL rather than a caller-supplied server, so queryEvents
     * must use that same URL to see it.
     */
    private final void recordReportEvent(ReportEvent event) {
        FinAppTrace.d("EventRecorder", "recordReportEvent : " + event);
        ((ReportEventStore) ((Function1) storeProvider).invoke(event.getApiUrl())).addEvent(event);
        // Every registered callback is notified, not only the one that handled the event.
        for (Callback callback : getCallbacks()) {
            callback.onEventRecorded(event);
        }
    }

    /**
     * Removes the listed events from the store chosen by apiServer; events stored under another
     * API URL stay where they are.
     */
    public final void saveEvents(@NotNull String apiServer, @NotNull List<? extends ReportEvent> events) {
        ((ReportEventStore) ((Function1) storeProvider).invoke(apiServer)).removeAll(events);
    }

    // Hands the event to the first callback that matches it.
    private final <Payload> void dispatchEvent(Event<Payload> event) {
        Object next;
        // With no callbacks the event is logged and dropped, not stored, because storing happens
        // only after a failed confirmation.
        if (getCallbacks().isEmpty()) {
            FinAppTrace.d("EventRecorder", "record callbacks is empty");
            return;
        }
        // Conversion happens only once a callback could receive the result.
        ReportEvent reportEvent = EventKt.toReportEvent(event);
        Iterator<Callback> it = getCallbacks().iterator();
        // Linear search: next ends as null when no callback matches, and the event is then dropped
        // without a log line.
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((Callback)next).matches(reportEvent)) {
                break;
            }
        }
        Callback callback = (Callback)next;
        if (callback != null) {
            // A new handler per event carries this callback and event, so the confirm step goes to
            // the same callback that handled it.
            callback.handleEvent(reportEvent, new CallbackResultHandler(this, callback, reportEvent));
        }
    }

    /**
     * timeCostMs and desc form the payload; the remaining arguments make up the shared event
     * header, with traceId passed first to the event constructor.
     */
    public final void recordAppletStart(@NotNull String appletId, @NotNull String appletVersion, int version,
                                        boolean framework, @NotNull String frameworkVersion, @NotNull String organId,
                                        @NotNull String apiUrl, long timeCostMs, @NotNull String desc,
                                        long traceId) {
        dispatchEvent(new AppletStartEvent(traceId, appletId, appletVersion, version, framework, frameworkVersion,
                organId, apiUrl, new AppletStartEventPayload(timeCostMs, desc)));
    }

    /**
     * Same header as a start event, but the payload carries only desc.
     */
    public final void recordAppletStartFail(@NotNull String appletId, @NotNull String appletVersion, int version,
                                            boolean framework, @NotNull String frameworkVersion,
                                            @NotNull String organId, @NotNull String apiUrl, @NotNull String desc,
                                            long traceId) {
        dispatchEvent(new AppletStartFailEvent(traceId, appletId, appletVersion, version, framework, frameworkVersion,
                organId, apiUrl, new AppletStartFailEventPayload(desc)));
    }

    // Not recorded.
    public final void recordAppletStub(@NotNull String appletId, @NotNull String appletVersion, int version,
                                       boolean framework, @NotNull String frameworkVersion, @NotNull String organId,
                                       @NotNull String apiUrl, @NotNull String desc, long traceId) {
    }

    // Not recorded.
    public final void recordCustomEvent(@NotNull String appletId, @NotNull String appletVersion, int version,
                                        boolean framework, @NotNull String frameworkVersion, @NotNull String organId,
                                        @NotNull String apiUrl, @NotNull String eventType, @NotNull String eventName,
                                        long traceId, @NotNull String payload) {
    }

    public final void recordAccessException(@NotNull String appletId, @NotNull String appletVersion, int version,
                                            boolean framework, @NotNull String frameworkVersion,
                                            @NotNull String organId, @NotNull String apiUrl, @NotNull String url,
                                            @NotNull String desc, long traceId) {
        // The accessed url and desc make up the payload; the header fields are passed through
        // unchanged.
        dispatchEvent(new AccessExceptionEvent(traceId, appletId, appletVersion, version, framework, frameworkVersion,
                organId, apiUrl, new AccessExceptionEventPayload(url, desc)));
    }

    public final void recordPageHide(@NotNull String appletId, @NotNull String appletVersion, int version,
                                     boolean framework, @NotNull String frameworkVersion, @NotNull String organId,
                                     @NotNull String apiUrl, @NotNull String pageId, @NotNull String pagePath,
                                     long traceId) {
        // Page events carry pageId and pagePath as payload, and the show variant below builds the
        // same shape.
        dispatchEvent(new PageHideEvent(traceId, appletId, appletVersion, version, framework, frameworkVersion,
                organId, apiUrl, new PageHideEventPayload(pageId, pagePath)));
    }

    public final void recordPageShow(@NotNull String appletId, @NotNull String appletVersion, int version,
                                     boolean framework, @NotNull String frameworkVersion, @NotNull String organId,
                                     @NotNull String apiUrl, @NotNull String pageId, @NotNull String pagePath,
                                     long traceId) {
        dispatchEvent(new PageShowEvent(traceId, appletId, appletVersion, version, framework, frameworkVersion,
                organId, apiUrl, new PageShowEventPayload(pageId, pagePath)));
    }

    /**
     * Callbacks added later are checked after earlier ones, so an earlier match always wins in
     * dispatchEvent.
     */
    public final void addCallback(@NotNull Callback callback) {
        getCallbacks().add(callback);
    }

    /**
     * Reading the lazy value creates the set on the first call, so addCallback and dispatchEvent
     * share one set per recorder.
     */
    private final Set<Callback> getCallbacks() {
        Lazy lazy = this.callbacks$delegate;
        KProperty property = $$delegatedProperties[0];
        return (Set)lazy.getValue();
    }

    static {
        // Describes the callbacks property by its name and getter signature for the descriptor
        // array.
        PropertyReference1Impl callbacksProperty = new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(EventRecorder.class), "callbacks", "getCallbacks()Ljava/util/Set;");
        $$delegatedProperties = new KProperty[]{Reflection.property1(callbacksProperty)};
        EventRecorder.Companion companion = new EventRecorder.Companion(null);
    }

    public EventRecorder() {
        // Store lookups always go through the StoreManager.INSTANCE receiver, whichever recorder
        // makes them.
        storeProvider = new ReportEventStoreProvider(StoreManager.INSTANCE);
    }

}
