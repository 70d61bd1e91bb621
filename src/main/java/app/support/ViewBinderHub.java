package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import bindings.CompactPanelBinding;
import bindings.PanelBinding;

import cloudmessaging.Continuations;
import cloudmessaging.ExecutorHolder;
import cloudmessaging.MessagingRpc;
import cloudmessaging.MessengerClient;
import cloudmessaging.QueueTask;
import cloudmessaging.RpcRequest;

import codes.CodeMaps;

import com.facebook.login.D_2;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.reflect.G_2;

import common.ServiceMetadata;

import connection.ConnectionDefaults;

import core.AppHandle;

import crashcore.BuildInfo;
import crashcore.EventDataBuilder;
import crashcore.InstallIdSource;
import crashcore.InstallIds;
import crashcore.SessionReport;

import crashmeta.EventLogs;
import crashmeta.KeyValueStore;
import crashmeta.LogStore;
import crashmeta.RolloutEntry;
import crashmeta.RolloutRecord;

import crashreport.EventLog;
import crashreport.AppInfo;
import crashreport.CrashEvent;
import crashreport.CustomAttribute;
import crashreport.RolloutAssignment;
import crashreport.ExceptionInfo;
import crashreport.EventBase;
import crashreport.Execution;
import crashreport.ProcessDetails;
import crashreport.ProcessInfo;
import crashreport.Report;
import crashreport.ReportBuilder;
import crashreport.RolloutVariant;
import crashreport.RolloutsState;
import crashreport.SignalInfo;
import crashreport.CrashEventBuilder;
import crashreport.ThreadInfo;

import crashstore.KindComparator;
import crashstore.MetadataStore;
import crashstore.ReportStore;

import encoding.EncodingName;

import exec.KindExecutor;

import files.SettingsProvider;

import heartbeat.HeartbeatController;
import heartbeat.HeartbeatSource;

import holders.MixedHolder;
import holders.ViewTriple;

import http.CallProvider;
import http.HeaderSet;
import http.RequestPayload;
import http.WebAddress;

import ids.IdSource;

import inject.LazyRef;

import installations.InstallationToken;
import installations.InstallationsApi;
import installations.InstallationsClient;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicMarkableReference;

import keyproto.KeyMaterialKind;
import keyproto.PrefixKind;

import kotlin.collections.MapsKt;

import meta.PackageMetadata;

import nodes.ThrowableNode;
import nodes.RequestDraft;

import player.KindContinuation;

import process.ProcessReader;

import rest.BodyConverter;
import rest.BodyConverterFactory;
import rest.CallWrapper;
import rest.CallWrapperFactory;
import rest.ServiceInvocationHandler;

import rollouts.RolloutsHolder;

import scheduling.TaskRunner;

import serialization.ReportJson;

import state.MarkedValue;

import text.Texts;

import transport.ReportQueue;
import transport.ReportSender;

import transportconfig.Destination;

import transportruntime.TransportHub;

import tuples.Duo;

import useragent.UserAgentSource;

import utilities.OptionPanelBinding;
import utilities.SharedHandler;

final public class ViewBinderHub
{
	/**
	 * Tag naming what the six slots hold, set once by the constructor; only toString branches on
	 * it, printing a request for kind 1 and falling back to Object.toString for every other kind.
	 */
	public final int type;
	/**
	 * The slots are public and mutable, and their meaning comes from the constructor. For a kind 1
	 * request first is the method, third the URL, fourth the headers, fifth the body and sixth the
	 * tags; for the crash reporter (kind 28) first to sixth are the EventDataBuilder, ReportStore,
	 * ReportSender, EventLogs, MetadataStore and InstallIdSource. updateSelectedTracks writes
	 * third after construction.
	 */
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	public Object sixth;
/**
 * Eight-argument form used by bindCardLayout and bindContentLayout. The ViewGroup argument is not
 * stored, so a factory that wants the root kept must also pass it as one of the six slot values.
 * Calls with seven arguments resolve to the Object-only constructor instead.
 */
public ViewBinderHub(ViewGroup root,Object firstParam,Object secondParam,Object thirdParam,Object fourthParam,Object fifthParam,Object sixthParam,int kind){
this.type=kind;
this.first=firstParam;
this.second=secondParam;
this.third=thirdParam;
this.fourth=fourthParam;
this.fifth=fifthParam;
this.sixth=sixthParam;
}

	public static CrashEvent withSessionData(CrashEvent report, EventLogs sessionDat, MetadataStore settingsDat) {


		CrashEventBuilder builder = report.toBuilder();
		// When currentLog() returns null, no EventLog is attached and the builder keeps whatever
		// log toBuilder gave it.
		final String sessionId = ((LogStore) sessionDat.logStore).currentLog();
		if (sessionId != null) {
			builder.log = new EventLog(sessionId);
		} else {
			Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE);
		}
		// Both key sets are read from the current reference of each MarkedValue's
		// AtomicMarkableReference, ignoring the mark. toSortedList turns each one into a sorted,
		// unmodifiable attribute list and throws NullPointerException on a null key or value.
		final List<CustomAttribute> customKeys = toSortedList(((KeyValueStore) ((AtomicMarkableReference) ((MarkedValue) settingsDat.customKeys).reference).getReference()).asMap());
		final List<CustomAttribute> sharedCustomKeys = toSortedList(((KeyValueStore) ((AtomicMarkableReference) ((MarkedValue) settingsDat.internalKeys).reference).getReference()).asMap());

		// The application section is rebuilt only when at least one key list has entries, copying
		// execution, background, current process, process list and orientation from the existing
		// AppInfo. With two empty maps the report's app is left as it was, including any keys it
		// already carried.
		if (!customKeys.isEmpty() || !sharedCustomKeys.isEmpty()) {
			AppInfo existingApplication = report.app;
			builder.app = new AppInfo(existingApplication.execution,customKeys ,sharedCustomKeys,
					existingApplication.background, existingApplication.currentProcess, existingApplication.processes,existingApplication.uiOrientation);
		}
		return builder.build();
	}

	/**
	 * Turns each rollout assignment held by the settings into a report RolloutAssignment and
	 * attaches them all as one RolloutsState. Each entry must be a RolloutRecord, or the cast
	 * fails.
	 */
	public static EventBase withRolloutAssignments(CrashEvent report, MetadataStore settingsDat) {
		List rolloutAssignmentList = ((RolloutsHolder) settingsDat.rollouts).assignments();
		ArrayList reportRolloutsList = new ArrayList<>();

		for (int i = 0; i < rolloutAssignmentList.size(); i++) {
			RolloutEntry rolloutAssignment = (RolloutEntry) rolloutAssignmentList.get(i);
			RolloutAssignment assignmentBuilder = new RolloutAssignment();
			RolloutRecord record = (RolloutRecord) rolloutAssignment;

			String variantId = record.variantId;
			// Each of the four string fields must be non-null. The first null one aborts the whole
			// method with a NullPointerException naming that field, so one bad record leaves no
			// rollouts attached rather than a partial list.
			if (variantId == null) {throw new NullPointerException("Null variantId");}
			String rolloutId = record.rolloutId;
			if (rolloutId == null) {throw new NullPointerException("Null rolloutId");}
			assignmentBuilder.variant = new RolloutVariant(rolloutId, variantId);

			String str = record.parameterKey;
			if (str == null) {throw new NullPointerException("Null parameterKey");}
			assignmentBuilder.parameterKey = str;

			str = record.parameterValue;
			if (str == null) {throw new NullPointerException("Null parameterValue");}

			assignmentBuilder.parameterValue = str;
			assignmentBuilder.templateVersion = record.templateVersion;
			assignmentBuilder.setFlags |= 1;

			reportRolloutsList.add(assignmentBuilder.build());
		}
		// With no assignments, the same report object is returned without going through a builder,
		// so any rollouts state it already holds stays. Otherwise a new RolloutsState replaces it;
		// for example, three records give a list of three assignments in the holder's order.
		if(reportRolloutsList.isEmpty()){
			return report;
		}
		CrashEventBuilder reportBuilder = report.toBuilder();

		reportBuilder.rollouts = new RolloutsState(reportRolloutsList);
		return reportBuilder.build();
	}


    /**
     * Binds a toolbar layout by looking up four child views in a fixed order and stopping at the
     * first one that is missing.
     */
    public static ViewBinderHub bindToolbarLayout(View rootView) {
        // viewId is updated before each lookup. When a lookup returns null and the code breaks out
        // of the labeled block, viewId still holds the id that failed, so the code after the block
        // can name it. Example: if the first ImageView is found but the CardView is not, the
        // exception names the second id's resource.
        int viewId = 2131362035;
        missingId:
        {
            ImageView logo = ViewBindings.findChildViewById(rootView, viewId);
            if (logo == null) {
                break missingId;
            }
            // The root must be a Toolbar. This cast runs only after the first child is found, so a
            // missing first child is reported as a missing view rather than as a
            // ClassCastException.
            Toolbar root = (Toolbar) rootView;
            viewId = 2131364382;

            CardView barLogo = ViewBindings.findChildViewById(rootView, viewId);
            if (barLogo == null) {
                break missingId;
            }
            viewId = 2131364642;

            				TextView close = ViewBindings.findChildViewById(rootView, viewId);
            if (close == null) {
                break missingId;
            }
            viewId = 2131364735;
            				ImageView cvUserInfo = ViewBindings.findChildViewById(rootView, viewId);
            if (cvUserInfo == null) {
                break missingId;
            }

            // Seven arguments select the Object-only constructor. The root goes into first and
            // again into third, the views fill the remaining slots, and the kind is 5.
            return new ViewBinderHub(root, logo, root, barLogo, close, cvUserInfo,5);
        }
        // Resources.getResourceName throws Resources.NotFoundException for an id unknown to the
        // resources. Otherwise the message carries the package-qualified name.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds a header layout whose root must be a RelativeLayout. Six children are required, and
     * the same labeled-block pattern reports the first missing one.
     */
    public static ViewBinderHub bindHeaderLayout(View rootView) {
        int viewId = 2131362946;
        missingId: {
        ImageView imgAvatarParent = ViewBindings.findChildViewById(rootView, viewId);
        if (imgAvatarParent == null) {
            break missingId;
        }
        viewId = 2131363195;

        ImageView ivLogo = ViewBindings.findChildViewById(rootView, viewId);
        if (ivLogo == null) {
            break missingId;
        }
        viewId = 2131363216;

        // This LinearLayout must exist but is not kept in the result.
        LinearLayout navHeaderContainer = ViewBindings.findChildViewById(rootView, viewId);
        if (navHeaderContainer == null) {
            break missingId;
        }
        viewId = 2131364611;

        				TextView tvName = ViewBindings.findChildViewById(rootView, viewId);
        if (tvName == null) {
            break missingId;
        }
        viewId = 2131364625;

        				TextView tvEmail = ViewBindings.findChildViewById(rootView, viewId);
        if (tvEmail == null) {
            break missingId;
        }
        viewId = 2131364888;

        				TextView tvPro = ViewBindings.findChildViewById(rootView, viewId);

    if (tvPro == null) { break missingId; }
		// Seven arguments select the Object-only constructor: the root lands in first, followed by
		// the two ImageViews and three TextViews, with kind 7. The root cast runs only after all
		// six lookups have succeeded, so a root of another type fails here with
		// ClassCastException.
		return new ViewBinderHub((RelativeLayout) rootView, imgAvatarParent,ivLogo, tvName,tvEmail, tvPro,7);
    }

        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
    /**
     * Binds a card layout. Unlike the toolbar binder, the root is cast to CardView before any
     * lookup, so a wrong root type fails before a missing child could be reported.
     */
    public static ViewBinderHub bindCardLayout( View rootView) {
        CardView root = (CardView) rootView;
        int viewId = 2131362975;
    missingId:
			{
        ImageView barLogo = ViewBindings.findChildViewById(rootView, viewId);
        if (barLogo == null) { break missingId; }
        viewId = 2131362976;

        				ImageView cardImage = ViewBindings.findChildViewById(rootView, viewId);
        if (cardImage == null) break missingId;
        viewId = 2131363028;

        LinearLayout containerCard = ViewBindings.findChildViewById(rootView, viewId);
        if (containerCard == null) break missingId;
        viewId = 2131364279;

        				TextView tvName = ViewBindings.findChildViewById(rootView, viewId);
        if (tvName == null) break missingId;
        viewId = 2131364625;

        				TextView tvEmail = ViewBindings.findChildViewById(rootView, viewId);
        if (tvEmail == null) break missingId;
        viewId = 2131364806;

        TextView tvWeek = ViewBindings.findChildViewById(rootView, viewId);
        if (tvWeek == null)  break missingId;

        // Eight arguments select the ViewGroup constructor, which discards its first argument; the
        // second root reference is what ends up in first. The LinearLayout found above is checked
        // but not kept.
        return new ViewBinderHub(root,root,barLogo, cardImage,tvName,tvEmail,tvWeek,15);
			}
				String missingId = rootView.getResources().getResourceName(viewId);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
    /**
     * Binds a list item layout with five required children. The root must be a CardView, which is
     * checked only after the first three lookups have succeeded.
     */
    public static ViewBinderHub bindItemLayout( View rootView) {
        int viewId = 2131362263;
    missingId:
    {
        				TextView email = ViewBindings.findChildViewById(rootView, viewId);
        if (email == null) { break missingId; }
        viewId = 2131363146;

        RelativeLayout mobileView = ViewBindings.findChildViewById(rootView, viewId);
        if (mobileView == null) { break missingId; }
        viewId = 2131363392;

        TextView textView = ViewBindings.findChildViewById(rootView, viewId);
        if (textView == null) { break missingId; }

								CardView root = (CardView) rootView;
								viewId = 2131364611;
								TextView nameWithSwipe = ViewBindings.findChildViewById(rootView, viewId);
								if (nameWithSwipe == null) { break missingId; }
        viewId = 2131364846;

        				ImageView country = ViewBindings.findChildViewById(rootView, viewId);
        if (country == null) break missingId;

        // Seven arguments select the Object-only constructor, so the CardView is stored in first
        // and the five children follow in lookup order, with kind 17.
        return new ViewBinderHub(root,email,mobileView,textView, nameWithSwipe,country,17);
    }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

    // Binds six included sections; a missing child id is resolved through the section that should hold it.
    public static ViewBinderHub bindContentLayout( View rootView) {
        // parent switches to the root before each section lookup and to the section once it is
        // found. When a lookup fails, the resource name is read through parent.
        View parent = rootView;
        int viewId = 2131364446;
        missingId: {
            // Each section is searched from the root, but its children are searched only inside
            // that section. The same child ids can therefore appear in all six sections without
            // clashing.
            View content = ViewBindings.findChildViewById(rootView, viewId);
            if (content == null) break missingId;
            parent = content;
            viewId = 2131362228;
            ImageView headingView = ViewBindings.findChildViewById(content, viewId);
            if (headingView == null) break missingId;
            viewId = 2131363178;
            // Most children are only checked for presence and then discarded. A section binding
            // keeps just the heading ImageView and the body view, plus two buttons for the last
            // section.
            if ((LinearLayout) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131363183;
            if ((LinearLayout) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131363188;
            if ((LinearLayout) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131363233;
            if ((TextView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364433;
            if ((RelativeLayout) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364454;
            if ((TextView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364460;
            if ((TextView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364464;
            if ((RecyclerView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364467;
            if ((LinearLayout) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364468;
            View body = ViewBindings.findChildViewById(content, viewId);
            if (body == null) break missingId;
            viewId = 2131364522;
            if ((LinearLayout) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364525;
            if ((Button) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364526;
            if ((Button) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364719;
            if ((TextView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364720;
            if ((TextView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364741;
            if ((TextView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364747;
            if ((TextView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            viewId = 2131364748;
            if ((TextView) ViewBindings.findChildViewById(content, viewId) == null) break missingId;
            // All sections share these child ids, but the object built from them differs by
            // section; this first one becomes an OptionPanelBinding.
            OptionPanelBinding contentBinding = new OptionPanelBinding((RelativeLayout) content, headingView, body);

            parent = rootView;
            viewId = 2131364447;
            View desc = ViewBindings.findChildViewById(rootView, viewId);
            if (desc == null) break missingId;
            parent = desc;
            viewId = 2131362228;
            ImageView headingView2 = ViewBindings.findChildViewById(desc, viewId);
            if (headingView2 == null) break missingId;
            viewId = 2131363178;
            if ((LinearLayout) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131363183;
            if ((LinearLayout) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131363188;
            if ((LinearLayout) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131363233;
            if ((TextView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364433;
            if ((RelativeLayout) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364454;
            if ((TextView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364460;
            if ((TextView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364464;
            if ((RecyclerView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364467;
            if ((LinearLayout) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364468;
            View body2 = ViewBindings.findChildViewById(desc, viewId);
            if (body2 == null) break missingId;
            viewId = 2131364522;
            if ((LinearLayout) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364525;
            if ((Button) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364526;
            if ((Button) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364719;
            if ((TextView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364720;
            if ((TextView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364741;
            if ((TextView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364747;
            if ((TextView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            viewId = 2131364748;
            if ((TextView) ViewBindings.findChildViewById(desc, viewId) == null) break missingId;
            G_2 binding2 = new G_2((RelativeLayout) desc, headingView2, body2, 18);

            parent = rootView;
            viewId = 2131364448;
            // The third section runs the same checks as the first two and ends in a ViewTriple.
            View features = ViewBindings.findChildViewById(rootView, viewId);
            if (features == null) break missingId;
            parent = features;
            viewId = 2131362228;
            ImageView headingView3 = ViewBindings.findChildViewById(features, viewId);
            if (headingView3 == null) break missingId;
            viewId = 2131363178;
            if ((LinearLayout) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131363183;
            if ((LinearLayout) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131363188;
            if ((LinearLayout) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131363233;
            if ((TextView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364433;
            if ((RelativeLayout) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364454;
            if ((TextView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364460;
            if ((TextView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364464;
            if ((RecyclerView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364467;
            if ((LinearLayout) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364468;
            View body3 = ViewBindings.findChildViewById(features, viewId);
            if (body3 == null) break missingId;
            viewId = 2131364522;
            if ((LinearLayout) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364525;
            if ((Button) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364526;
            if ((Button) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364719;
            if ((TextView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364720;
            if ((TextView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364741;
            if ((TextView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364747;
            if ((TextView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            viewId = 2131364748;
            if ((TextView) ViewBindings.findChildViewById(features, viewId) == null) break missingId;
            ViewTriple featuresBinding = new ViewTriple((RelativeLayout) features, headingView3, body3, 18);

            parent = rootView;
            viewId = 2131364449;
            // This section is required to hold a shorter set of children. The three LinearLayouts,
            // the TextView and the trailing TextViews checked in the other sections are not looked
            // up here, and the result is a CompactPanelBinding.
            View summary = ViewBindings.findChildViewById(rootView, viewId);
            if (summary == null) break missingId;
            parent = summary;
            viewId = 2131362228;
            ImageView headingView4 = ViewBindings.findChildViewById(summary, viewId);
            if (headingView4 == null) break missingId;
            viewId = 2131364433;
            if ((RelativeLayout) ViewBindings.findChildViewById(summary, viewId) == null) break missingId;
            viewId = 2131364454;
            if ((TextView) ViewBindings.findChildViewById(summary, viewId) == null) break missingId;
            viewId = 2131364460;
            if ((TextView) ViewBindings.findChildViewById(summary, viewId) == null) break missingId;
            viewId = 2131364464;
            if ((RecyclerView) ViewBindings.findChildViewById(summary, viewId) == null) break missingId;
            viewId = 2131364467;
            if ((LinearLayout) ViewBindings.findChildViewById(summary, viewId) == null) break missingId;
            viewId = 2131364468;
            View body4 = ViewBindings.findChildViewById(summary, viewId);
            if (body4 == null) break missingId;
            viewId = 2131364522;
            if ((LinearLayout) ViewBindings.findChildViewById(summary, viewId) == null) break missingId;
            viewId = 2131364525;
            if ((Button) ViewBindings.findChildViewById(summary, viewId) == null) break missingId;
            viewId = 2131364526;
            if ((Button) ViewBindings.findChildViewById(summary, viewId) == null) break missingId;
            CompactPanelBinding summaryBinding = new CompactPanelBinding((RelativeLayout) summary, headingView4, body4, 17);

            parent = rootView;
            viewId = 2131364450;
            View details = ViewBindings.findChildViewById(rootView, viewId);
            if (details == null) break missingId;
            parent = details;
            viewId = 2131362228;
            ImageView headingView5 = ViewBindings.findChildViewById(details, viewId);
            if (headingView5 == null) break missingId;
            viewId = 2131363178;
            if ((LinearLayout) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131363183;
            if ((LinearLayout) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131363188;
            if ((LinearLayout) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131363233;
            if ((TextView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364433;
            if ((RelativeLayout) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364454;
            if ((TextView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364460;
            if ((TextView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364464;
            if ((RecyclerView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364467;
            if ((LinearLayout) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364468;
            View body5 = ViewBindings.findChildViewById(details, viewId);
            if (body5 == null) break missingId;
            viewId = 2131364522;
            if ((LinearLayout) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364525;
            if ((Button) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364526;
            if ((Button) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364719;
            if ((TextView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364720;
            if ((TextView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364741;
            if ((TextView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364747;
            if ((TextView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            viewId = 2131364748;
            if ((TextView) ViewBindings.findChildViewById(details, viewId) == null) break missingId;
            PanelBinding detailsBinding = new PanelBinding((RelativeLayout) details, headingView5, body5);

            parent = rootView;
            viewId = 2131364451;
            View actions = ViewBindings.findChildViewById(rootView, viewId);
            if (actions == null) break missingId;
            parent = actions;
            viewId = 2131362228;
            ImageView headingView6 = ViewBindings.findChildViewById(actions, viewId);
            if (headingView6 == null) break missingId;
            // The last section adds two Buttons to the usual checks. Its MixedHolder keeps both of
            // them along with the heading and the body.
            viewId = 2131363019;
            Button button = ViewBindings.findChildViewById(actions, viewId);
            if (button == null) break missingId;
            viewId = 2131363178;
            if ((LinearLayout) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131363183;
            if ((LinearLayout) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131363188;
            if ((LinearLayout) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131363233;
            if ((TextView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364358;
            Button button1 = ViewBindings.findChildViewById(actions, viewId);
            if (button1 == null) break missingId;
            viewId = 2131364433;
            if ((RelativeLayout) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364454;
            if ((TextView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364460;
            if ((TextView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364464;
            if ((RecyclerView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364467;
            if ((LinearLayout) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364468;
            View body6 = ViewBindings.findChildViewById(actions, viewId);
            if (body6 == null) break missingId;
            viewId = 2131364522;
            if ((LinearLayout) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364525;
            if ((Button) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364526;
            if ((Button) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364719;
            if ((TextView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364720;
            if ((TextView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364741;
            if ((TextView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364747;
            if ((TextView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            viewId = 2131364748;
            if ((TextView) ViewBindings.findChildViewById(actions, viewId) == null) break missingId;
            MixedHolder actionsBinding = new MixedHolder((RelativeLayout) actions, headingView6, button, button1, body6);

            // Eight arguments select the ViewGroup constructor, which drops the root. The six
            // slots hold the six section objects in layout order, with kind 20.
            return new ViewBinderHub((RelativeLayout) rootView, contentBinding, binding2, featuresBinding,
                    summaryBinding, detailsBinding, actionsBinding, 20);
        }
				// Any lookup above can end here. Only the first missing id is reported, because
				// the block is left as soon as one lookup fails.
				String missingId = parent.getResources().getResourceName(viewId);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}


	/**
	 * Assembles the crash-reporting collaborators and returns them as a kind 28 holder.
	 * persistCrashEvent and sendCachedReports read its slots back by position.
	 */
	public static ViewBinderHub createCrashReporter(
			final Context context,
			final InstallIdSource dataCollectionArbiter,
			final MetadataStore settings,
			final IdSource idManager,
			final EventLogs appData,
			final MetadataStore interactionIdGenerator,
			final SharedHandler logFileManager,
			final SettingsProvider fileStore,
			final D_2 sessionProvider,
			final BuildInfo versionInfo) {
		final EventDataBuilder reportingController =
				new EventDataBuilder(
						context, dataCollectionArbiter, idManager, logFileManager, fileStore);

		final ReportStore reportSender =
				new ReportStore(settings, fileStore, versionInfo);

		final ReportJson gson = ReportSender.JSON;
		// TransportHub is initialized with the context before its instance is asked for a
		// transport factory. The transport is named FIREBASE_CRASHLYTICS_REPORT, encodes as json
		// and converts reports with ReportSender.TRANSFORM.
		TransportHub.initialize(context);
		final MixedHolder factory = TransportHub.instance().factoryFor(new Destination(ReportSender.DESTINATION_PRIMARY, ReportSender.DESTINATION_SECONDARY))
				.transport("FIREBASE_CRASHLYTICS_REPORT", new EncodingName("json"), ReportSender.TRANSFORM);
		// The queue receives the transport, the session provider and the settings that fileStore
		// holds at this moment. sendCachedReports later reaches the queue through the
		// ReportSender.
		final ReportQueue queueTransport =
				new ReportQueue(factory, fileStore.currentSettings(), sessionProvider);
		final ReportSender timestampSender =
				new ReportSender(queueTransport);
        // Seven arguments select the Object-only constructor: first is the event builder, second
        // the ReportStore, third the sender, fourth the log source, fifth the metadata store and
        // sixth the install id source. The context and settings are reachable only through the
        // objects built above.
        return new ViewBinderHub(reportingController,reportSender,timestampSender,appData,interactionIdGenerator,dataCollectionArbiter,28);
    }

	/** Creates a key holder after checking the id requirement against the output prefix type. */
    public static ViewBinderHub createPrefixedKey ( String prefix,
			com.google.crypto.tink.shaded.protobuf.h key,
			KeyMaterialKind variant,PrefixKind outputPrefixType,
			Integer idRequirement) throws GeneralSecurityException {

		// The two checks make the id requirement agree with the prefix type. RAW with an id such
		// as 42 fails the first check, and any other prefix type with null fails the second. RAW
		// with null, or a non-RAW type with 42, passes on to the key constructor.
		if (outputPrefixType == PrefixKind.RAW && idRequirement != null) {
			throw new GeneralSecurityException(
					"Keys with output prefix type raw should not have an id requirement.");
		}
		if (outputPrefixType != PrefixKind.RAW && idRequirement == null) {
			throw new GeneralSecurityException(
					"Keys with output prefix type different from raw should have an id"
							+ " requirement.");
		}
        // Five arguments of these types select the kind 0 constructor, which also derives second
        // from prefix through KeyIdentifiers.of.
        return new ViewBinderHub(prefix,key,variant,outputPrefixType,idRequirement);
	}

    /**
     * Returns the first period id in the list that matches where the player is now. When the list
     * is empty it tries the single fallback id, and it returns null when nothing matches.
     */
    public static MediaPeriodId findCurrentWindow(
            Player player, ImmutableList adGaSlices,MediaPeriodId ad,Timeline.Period windowPeriodHelper) {
		Timeline timeline = player.getCurrentTimeline();

		final int periodIndex = player.getCurrentPeriodIndex();
		// With an empty timeline there is no period uid, and matchesPosition then compares each
		// candidate's uid against null.
		Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(periodIndex);
		int adGroupSliceIndex = -1;

        // The index of the next ad group is computed only during content playback. The content
        // position is converted from milliseconds to microseconds and shifted by the period's
        // offset in its window, which getPeriod has just written into windowPeriodHelper. Example:
        // content at 5,000 ms in a period starting 2,000,000 us into the window gives 3,000,000
        // us, and the ad group after that position becomes the index to match.
        if ( !player.isPlayingAd() && !timeline.isEmpty() ) {
            Timeline.Period period = timeline.getPeriod(periodIndex, windowPeriodHelper, false);
            long positionMs = Util.msToUs(player.getContentPosition()) - windowPeriodHelper.positionInWindowUs;
            adGroupSliceIndex = period.getAdGroupIndexAfterPositionUs(positionMs);
        }

        // Candidates are tried in list order and the first match wins. The player's current ad
        // group and ad index are passed on each try.
        for ( int i = 0; i < adGaSlices.size(); i++) {
            MediaPeriodId slice = (MediaPeriodId) adGaSlices.get(i);
			if ( matchesPosition(slice, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(),
					player.getCurrentAdIndexInAdGroup(), adGroupSliceIndex) ) {
				return slice;
			}
		}
        // The fallback id is considered only when the list is empty. A non-empty list with no
        // match returns null even if the fallback would match.
        if ( adGaSlices.isEmpty() && ad != null) {
            if ( matchesPosition(ad, periodUid, player.isPlayingAd(), player.getCurrentAdGroupIndex(),player.getCurrentAdIndexInAdGroup(),
					adGroupSliceIndex) ) {
                return ad;
			}
		}
		return null;
	}



	/**
	 * Converts a key/value map into CustomAttribute entries, sorts them with KindComparator(23)
	 * and returns them as an unmodifiable list. An empty map gives an empty list, which
	 * withSessionData treats as nothing to attach.
	 */
	public static List<CustomAttribute> toSortedList(Map<String, String> keysAndValues) {
		final ArrayList<CustomAttribute> items = new ArrayList<>();
		items.ensureCapacity(keysAndValues.size());
		for (final Map.Entry<String, String> entry : keysAndValues.entrySet()) {

			// A null key or value stops the conversion with a NullPointerException naming which
			// one, so no partial list is returned.
			if (entry.getKey() == null) {throw new NullPointerException("Null key");}

			String value = entry.getValue();
			if (value == null) {throw new NullPointerException("Null value");}

			items.add(new CustomAttribute((String) entry.getKey(), value));
		}

		Collections.sort(items, new KindComparator(23));
		return Collections.unmodifiableList(items);
	}

    /**
     * Decides whether one period id describes the player's position. The fourth and fifth
     * parameters carry the player's current ad group and ad index, and the last carries the
     * next-ad-group index computed for content playback.
     */
    public static boolean matchesPosition(
            MediaPeriodId slice,
            Object targetPeriodUid,
            boolean targetIsPlayingAd,
            int targetAdGroupSliceIndex,
            int targetAdIndexInAdGroup,
            int targetAdGroupIndex) {
        // The candidate's uid is the receiver, so a null target uid from an empty timeline gives
        // false under the equals contract.
        if (!slice.periodUid.equals(targetPeriodUid)) {
            return false;
        }
        int adGroupIndex = slice.adGroupIndex;
        // While an ad plays, the id must name that same ad group and ad index. During content it
        // must be a content id (ad group -1) whose next ad group equals the computed one. Example:
        // content playback with next group 2 matches an id with adGroupIndex -1 and
        // nextAdGroupIndex 2.
        return (targetIsPlayingAd
                        && adGroupIndex == targetAdGroupSliceIndex
                        && slice.adIndexInAdGroup == targetAdIndexInAdGroup)
                || (!targetIsPlayingAd && adGroupIndex == -1 && slice.nextAdGroupIndex == targetAdGroupIndex);
    }

    /**
     * Adds one period id to the map under construction, paired with the timeline that currently
     * contains it. A null id adds nothing.
     */
    public void addMatchingItem(
            ImmutableMap.Builder itemAdder,
            MediaPeriodId sourceTag,
            Timeline targetTimeline) {
        if (sourceTag == null) {
            return;
        }
        // If the new timeline still has the period, the id is paired with the new timeline.
        // Otherwise the timeline stored for this id in the previous map in third is reused, and an
        // id found in neither is left out. ImmutableMap.Builder rejects duplicate keys when built,
        // so callers must not pass the same id twice.
        int index = targetTimeline.getIndexOfPeriod(sourceTag.periodUid);
        if (index != -1) {
            itemAdder.put(sourceTag, targetTimeline);
        } else {
            Timeline sourceTimeline = (Timeline) ((ImmutableMap) third).get(sourceTag);
            if (sourceTimeline != null) {
                itemAdder.put(sourceTag, sourceTimeline);
            }
        }
    }

/**
 * Asks the adapter factories in fifth, in order, for an adapter for the return type and returns
 * the first non-null one.
 */
public CallWrapper getCallAdapter(Type returnType, Annotation[] annotations) {
  Objects.requireNonNull(returnType, "returnType == null");
  Objects.requireNonNull(annotations, "annotations == null");

  List<CallWrapperFactory> adapters = (List<CallWrapperFactory>) fifth;
  // Searching starts just after the first null entry in the list; with no null entry, indexOf
  // returns -1 and the search starts at 0. Example: for [A, null, B, C] only B and C are asked,
  // and only they are named in the error.
  int start = adapters.indexOf(null) + 1;
  for (int i = start, count = adapters.size(); i < count; i++) {
    CallWrapper adapter = adapters.get(i).wrap(returnType, annotations);
    if (adapter != null) {
      return adapter;
    }
  }

  // When no factory answers, the IllegalArgumentException lists the class name of each factory
  // that was asked, one per line.
  StringBuilder builder =
      new StringBuilder("Could not locate call adapter for ").append(returnType).append(".\n");
  builder.append("  Tried:");
  for (int i = start, count = adapters.size(); i < count; i++) {
    builder.append("\n   * ").append(adapters.get(i).getClass().getName());
  }
  throw new IllegalArgumentException(builder.toString());
}

/**
 * Creates a dynamic proxy for the API interface after rejecting classes and generic interfaces.
 * Calls on the proxy go to a ServiceInvocationHandler that holds this hub.
 */
public Object createService(Class service) {
  if (!service.isInterface()) {
    throw new IllegalArgumentException("API declarations must be interfaces.");
  }

  // Reject type parameters on the API interface and on every interface it extends.
  ArrayDeque<Class> queue = new ArrayDeque<>(1);
  queue.add(service);
  while (!queue.isEmpty()) {
    Class current = queue.removeFirst();
    if (current.getTypeParameters().length != 0) {
      StringBuilder e =
          new StringBuilder("Type parameters are unsupported on ").append(current.getName());
      if (current != service) {
        e.append(" which is an interface of ").append(service.getName());
      }
      throw new IllegalArgumentException(e.toString());
    }
    // Superinterfaces are appended to the queue, so the check walks the whole hierarchy
    // breadth-first. An interface reached along two paths is simply checked twice.
    Collections.addAll(queue, current.getInterfaces());
  }

 // The proxy is defined in the interface's own class loader and implements only that interface.
 return Proxy.newProxyInstance(
      service.getClassLoader(), new Class[] {service}, new ServiceInvocationHandler(this, service));
}

/**
 * The returned task runs KindContinuation with this hub once the given task finishes, whether it
 * succeeded or failed, on KindExecutor(1).
 */
public Task continueOnError(Task task) {
  return task.continueWith(new KindExecutor(1), new KindContinuation(this, 7));
}

/**
 * Copies a kind 1 request's parts into a new RequestDraft, giving the draft its own tag map.
 */
public RequestDraft buildRequest() {
  RequestDraft result = new RequestDraft();
  result.tags = new LinkedHashMap<>();
  result.url = (WebAddress) third;
  result.method = (String) first;
  result.body = (RequestPayload) fifth;
  // An empty tag map is replaced by a fresh LinkedHashMap. Otherwise Kotlin's toMutableMap makes a
  // new LinkedHashMap copy, so the draft does not share the map in sixth.
  result.tags = ((Map) sixth).isEmpty()
      ? new LinkedHashMap<>()
      : MapsKt.toMutableMap((Map) sixth);
  result.headers = ((HeaderSet) fourth).newBuilder();
  return result;
}

/**
 * Builds a CrashEvent for a throwable on a thread, adds session data and rollouts, and hands the
 * result to the ReportStore in second. It needs the kind 28 slots: first, second, fourth and fifth
 * are cast here.
 */
public void persistCrashEvent(
      Throwable throwable,
      Thread thread,
      String reportFilePath,
      String reportFileName,
      long timestamp,
      boolean shouldSendAllThreads) {

    // reportFileName serves twice: it becomes the event type, and only the exact value crash marks
    // the persisted event as a crash.
    boolean isCrashEvent = reportFileName.equals("crash");
    final EventDataBuilder reportingController = (EventDataBuilder)first;
    Context context = reportingController.context;
    int orientation = context.getResources().getConfiguration().orientation;
    Stack<Throwable> throwables = new Stack<>();
    // The whole cause chain is collected, with the outermost throwable at the bottom of the stack.
    for (Throwable t = throwable; t != null; t = t.getCause()) {
      throwables.push(t);
    }

    ThrowableNode exceptionNode =  null;
    SharedHandler sanitizer = reportingController.trimmer;

    // Innermost cause first, so each node links to the cause built before it.
    while (!throwables.isEmpty()) {
      // Example: A caused by B pushes A and then B. B is popped first and gets no cause, then A
      // gets B as its cause, so exceptionNode ends as A's node with the chain leading inward. Each
      // stack trace passes through the trimmer first.
      Throwable t = throwables.pop();
      String exceptionMessage = t.getLocalizedMessage();
      String exceptionClassName = t.getClass().getName();
      StackTraceElement[] stacktrace = sanitizer.trim(t.getStackTrace());

ThrowableNode eventNode = new ThrowableNode();
      eventNode.message = exceptionMessage;
      eventNode.className = exceptionClassName;
      eventNode.frames = stacktrace;
      eventNode.cause = exceptionNode;
      exceptionNode = eventNode;
    }

    CrashEventBuilder  truncatedEventBuilder = new CrashEventBuilder();
    truncatedEventBuilder.type = reportFileName;
    truncatedEventBuilder.timestamp = timestamp;
    truncatedEventBuilder.setFlags |= 1;


    // The importance of the current process decides the background value in AppInfo. Zero or
    // negative leaves it null, 100 gives false, and any other positive value gives true. Example:
    // importance 200 gives true, which withSessionData later copies as background.
    ProcessInfo currentProcess = ProcessReader.INSTANCE.currentProcess(context);
    Boolean isForeground = null;
    int foregroundModes = ((ProcessDetails) currentProcess).importance;
    if (foregroundModes > 0) {
      isForeground = foregroundModes != 100 ? true : false;
    }

    // The process list from ProcessReader goes into AppInfo, not into the thread list built below.
    List eventThreadList = ProcessReader.appProcesses(context);
    byte varUiOrientation = (byte)1;
    List threadList =  new ArrayList<>();

    // The crashing thread is given the frames of the outermost exception, already trimmed, rather
    // than the thread's own current stack.
    StackTraceElement[] stackTrace = exceptionNode.frames;

    String name = thread.getName();
    if (name == null) {throw new NullPointerException("Null name");}

    byte importance = (byte)1;
    // The crashing thread uses 4 in both the threadFrames call and its ThreadInfo, while other
    // threads use 0 in both places.
    List frames = EventDataBuilder.threadFrames(stackTrace, 4);
    if (frames == null) {throw new NullPointerException("Null frames");}
    if (importance != (byte)1) {
      StringBuilder missingProperties = new StringBuilder();
      if (importance == 0) {
        missingProperties.append(" importance");
      }
      String exceptionMessage = Texts.concat("Missing required properties:", missingProperties);
      throw new IllegalStateException(exceptionMessage);
    }
    threadList.add(new ThreadInfo(4, name, frames));


    // Optionally adds every other live thread from a Thread.getAllStackTraces snapshot. The
    // crashing thread is skipped by equality, and each other stack is trimmed the same way.
    if (shouldSendAllThreads) {
      Map<Thread, StackTraceElement[]> otherThreads = Thread.getAllStackTraces();
      for (Map.Entry<Thread, StackTraceElement[]> threadEntry : otherThreads.entrySet()) {
        Thread otherThread = threadEntry.getKey();
        if (!otherThread.equals(thread)) {

stackTrace = sanitizer.trim(threadEntry.getValue());
          name = otherThread.getName();
          if (name == null) {throw new NullPointerException("Null name");}

          List otherFrames = EventDataBuilder.threadFrames(stackTrace, 0);
          if (otherFrames == null) {throw new NullPointerException("Null frames");}
          if (importance != (byte)1) {
            StringBuilder missingProperties = new StringBuilder();
            if (importance == 0) {
              missingProperties.append(" importance");
            }
            String exceptionMessage = Texts.concat("Missing required properties:", missingProperties);
            throw new IllegalStateException(exceptionMessage);
          }
          threadList.add(new ThreadInfo(0, name, otherFrames));
        }
      }
    }

    // The thread list is made unmodifiable before it goes into Execution, with the crashing thread
    // first.
    threadList = Collections.unmodifiableList(threadList);
     ExceptionInfo exception = EventDataBuilder.exceptionOf(exceptionNode, 0);
     SignalInfo aPlatformInfo = EventDataBuilder.signal();
     List aBinaries = reportingController.binaries();
    if (aBinaries == null) {throw new NullPointerException("Null binaries");}

     // Execution combines the thread list, the exception chain converted at depth 0, the signal
     // and the binaries list, which must not be null.
     Execution execution  = new Execution(threadList, exception, null,aPlatformInfo, aBinaries);
    if (varUiOrientation != (byte)1) {
      StringBuilder missingProperties = new StringBuilder();
      if (varUiOrientation == 0) {
        missingProperties.append(" uiOrientation");
      }
      String exceptionMessage = Texts.concat("Missing required properties:", missingProperties);
      throw new IllegalStateException(exceptionMessage);
    }

// Custom and internal keys are left null here; withSessionData fills them when either map has
// entries. The same orientation is passed to AppInfo and to deviceFor.
truncatedEventBuilder.app = new AppInfo(execution, null,null,
      		isForeground, currentProcess, eventThreadList, orientation);

    truncatedEventBuilder.device = reportingController.deviceFor(orientation);
    CrashEvent event = truncatedEventBuilder.build();

    EventLogs eventLogs = (EventLogs)fourth;
    MetadataStore settingsData = (MetadataStore)fifth;

    // Session log and keys are added first, then rollouts from the same MetadataStore. If the
    // rollout step throws on a null field, nothing is persisted.
    EventBase finalEvent = withRolloutAssignments(withSessionData(event, eventLogs, settingsData),settingsData);
    ((ReportStore)second).persistEvent(finalEvent, reportFilePath, isCrashEvent);

  }

/**
 * Returns the first non-null request body converter from the factories in fourth, starting after
 * the first null entry as getCallAdapter does. Otherwise it throws, listing each factory asked.
 * Only type is passed to the factories.
 */
public BodyConverter getRequestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
  Objects.requireNonNull(type, "type == null");
  Objects.requireNonNull(methodAnnotations, "methodAnnotations == null");

  List<BodyConverterFactory> converters = (List<BodyConverterFactory>) this.fourth;
  int start = converters.indexOf(null) + 1;
  for (int i = start, count = converters.size(); i < count; i++) {
    BodyConverter converter = converters.get(i).requestConverter(type);
    if (converter != null) {
      return converter;
    }
  }

  StringBuilder builder =
      new StringBuilder("Could not locate RequestBody converter for ").append(type).append(".\n");
  builder.append("  Tried:");
  for (int i = start, count = converters.size(); i < count; i++) {
    builder.append("\n   * ").append(converters.get(i).getClass().getName());
  }
  throw new IllegalArgumentException(builder.toString());
}

/**
 * Runs the same search as the request converter, but each factory also receives the annotations
 * and this hub itself.
 */
public BodyConverter getResponseBodyConverter(Type type, Annotation[] annotations) {
  Objects.requireNonNull(type, "type == null");
  Objects.requireNonNull(annotations, "annotations == null");

  List<BodyConverterFactory> converters = (List<BodyConverterFactory>) this.fourth;
  int start = converters.indexOf(null) + 1;
  for (int i = start, count = converters.size(); i < count; i++) {
    BodyConverter converter = converters.get(i).responseConverter(type, annotations, this);
    if (converter != null) {
      return converter;
    }
  }

  StringBuilder builder =
      new StringBuilder("Could not locate ResponseBody converter for ")
          .append(type)
          .append(".\n");
  builder.append("  Tried:");
  for (int i = start, count = converters.size(); i < count; i++) {
    builder.append("\n   * ").append(converters.get(i).getClass().getName());
  }
  throw new IllegalArgumentException(builder.toString());
}

@Override 
public String toString() {
  // Only kind 1 has a custom form, built from method, URL, headers and tags; the body is not
  // printed.
  switch (type) {
    case 1: {
      StringBuilder result = new StringBuilder();
      result.append("Request{method=");
      result.append((String) first);
      result.append(", url=");
      result.append((WebAddress) third);

      HeaderSet headers = (HeaderSet) fourth;
      // Headers appear only when there is at least one, as name:value pairs separated by a comma
      // and a space. Example: a GET with one header prints Request{method=GET, url=, then the URL,
      // then , headers=[Accept:text/plain]}.
      if (headers.size() != 0) {
        result.append(", headers=[");
        int index = 0;
        Iterator iterator = headers.iterator();
        while (iterator.hasNext()) {
          Duo header = (Duo) iterator.next();
          String name = (String) header.first;
          String value = (String) header.second;
          if (index > 0) result.append(", ");
          result.append(name).append(':').append(value);
          index++;
        }
        result.append(']');
      }

      // Tags are printed with the map's own toString and are omitted when empty.
      Map<Class<?>, Object> tags = (Map<Class<?>, Object>) sixth;
      if (!tags.isEmpty()) {
        result.append(", tags=").append(tags);
      }

      return result.append('}').toString();
    }

    default:
      return super.toString();
  }
}

/**
 * Reads every stored report, optionally keeps only one session, fills in missing installation
 * details and queues each report. It returns a task that completes once every per-report task has
 * finished.
 */
public Task sendCachedReports(String apiKey, ExecutorService executor) {
  ArrayList<File> files = ((ReportStore)second).reportFiles();
  ArrayList<SessionReport> reports = new ArrayList<>();

  for (File file : files) {
    try {
      final String jsonString = ReportStore.readText(file);
      final Report report = ReportJson.parseReport(jsonString);
      final String name = file.getName();
      reports.add(new SessionReport(report, name, file));
    } catch (IOException e) {
      // We were unable to parse the file's content as a report, so we can't send it.
      Objects.toString(file);
      // Deleting the unreadable file means later calls do not try it again; reports already parsed
      // are unaffected.
      file.delete();
    }
  }

  List<Task> crashlyticsReportWithSessionIdTasks = new ArrayList<>();

  for (SessionReport report : reports) {

    // apiKey is compared with each report's session id. Null keeps every report, and any other
    // value keeps only the report whose session id equals it.
    if (apiKey != null && !apiKey.equals(report.sessionId)) {
      continue;
    }

    ReportSender sender = (ReportSender) third;
    Report content = report.report;
    int queueAvailable = 1;
    // Reports written without installation details get them filled in before sending.
    if (content.installationId == null || content.installationToken == null) {
      // installIds(true) is called once for each report lacking either value. Both the id and the
      // token are replaced together, even if only one was missing.
      InstallIds ids = ((InstallIdSource) sixth).installIds(true);
      ReportBuilder firstBuilder = report.report.toBuilder();
      firstBuilder.installationId = ids.installationId;
      ReportBuilder secondBuilder = firstBuilder.build().toBuilder();
      secondBuilder.installationToken = ids.installationToken;
      Report filled = secondBuilder.build();
      report = new SessionReport(filled, report.sessionId, report.file);
    }
    // A non-null apiKey selects the on-demand path below, and a null one hands each report
    // straight to sendNow.
    int onDemand = apiKey != null ? 1 : 0;
    ReportQueue reportQueue = sender.queue;
    ArrayBlockingQueue lock = reportQueue.pending;
    TaskCompletionSource source;
    // The queue's pending collection is the lock. The capacity check and the hand-off therefore
    // happen together for every caller that locks the same collection.
    synchronized (lock) {
      source = new TaskCompletionSource<>();
      if (onDemand != 0) {
        reportQueue.counter.requested.getAndIncrement();
        // On demand, a report is enqueued only while the pending count is below capacity;
        // otherwise onQueueFull runs and the dropped counter goes up. Example: capacity 2 with 2
        // pending drops the third report. In both cases the source is completed with the report at
        // once, so the caller's task does not wait for delivery.
        if (reportQueue.pending.size() >= reportQueue.capacity) {
          queueAvailable = 0;
        }
        if (queueAvailable != 0) {
          Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
          reportQueue.pending.size();
          Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
          reportQueue.executor.execute(new QueueTask(3, reportQueue, report, source, false));
          Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
          source.trySetResult(report);
        } else {
          reportQueue.onQueueFull();
          Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
          reportQueue.counter.dropped.getAndIncrement();
          source.trySetResult(report);
        }
      } else {
        // Outside the on-demand path, sendNow receives the source, so completing it is left to
        // that call.
        reportQueue.sendNow(report, source);
      }
    }
    // Each per-report task is continued on the caller's executor with KindContinuation(this, 11).
    crashlyticsReportWithSessionIdTasks.add(source.getTask().continueWith(executor, new KindContinuation(this, 11)));
  }
  // whenAll completes when every continuation has finished, and with no reports it completes
  // straight away.
  return Tasks.whenAll(crashlyticsReportWithSessionIdTasks.toArray(new Task[0]));
}

/**
 * Fills a messaging request bundle with sender, app, Play services, OS, app version and
 * installation details, plus heartbeat data when available. It blocks on installation tasks, so it
 * must not run on the main thread, where Tasks.await throws.
 */
public void populateBundle(String topic, String action, Bundle data)
    throws InterruptedException, ExecutionException {
  // topic fills both sender and subtype, and action fills scope.
  data.putString("scope", action);
  data.putString("sender", topic);
  data.putString("subtype", topic);
  AppHandle appHandle = (AppHandle) first;
  // ensureAlive is called on the app handle before each read of its options or its name.
  appHandle.ensureAlive();
  data.putString("gmp_app_id", appHandle.options.applicationId);
  PackageMetadata metadata = (PackageMetadata) second;
  int gmsVersion;
  synchronized (metadata) {
    // The Play services version is looked up once and cached.
    if (metadata.gmsVersionCode == 0) {
      PackageInfo packageInfo;
      try {
        packageInfo = ((Context) metadata.context).getPackageManager().getPackageInfo("com.google.android.gms", 0);
      } catch (PackageManager.NameNotFoundException e) {
        e.toString();
        packageInfo = null;
      }
      // If Play services is not installed, the version stays 0, the lookup is retried on the next
      // call, and gmsv is sent as 0.
      if (packageInfo != null) {
        metadata.gmsVersionCode = packageInfo.versionCode;
      }
    }
    gmsVersion = metadata.gmsVersionCode;
  }
  data.putString("gmsv", Integer.toString(gmsVersion));
  // osv is the running platform's SDK level, so a device on API 34 sends 34.
  data.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
  data.putString("app_ver", ((PackageMetadata)second).appVersion());
  data.putString("app_ver_name", ((PackageMetadata)second).appVersionName());
  AppHandle namedApp = (AppHandle) first;
  namedApp.ensureAlive();
  String appName = namedApp.name;
  String appNameHash = "[HASH-ERROR]";
  try {
    // The 20-byte digest becomes 27 characters on one line. Without SHA-1 the fixed error text is sent.
    appNameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
  } catch (NoSuchAlgorithmException e) {
  }
  data.putString("firebase-app-name-hash", appNameHash);
  try {
    // The auth token is optional. A failed or interrupted wait, or an empty token, leaves the
    // header out.
    String token = ((InstallationToken) Tasks.await(((InstallationsClient) sixth).getToken())).token;
    if (!TextUtils.isEmpty(token)) {
      data.putString("Goog-Firebase-Installations-Auth", token);
    }
  } catch (ExecutionException | InterruptedException e) {
    // Continue
  }
  // The installation id is not optional. A failed wait here propagates as ExecutionException or
  // InterruptedException, which sendMessage turns into a failed task.
  data.putString("appid", (String) Tasks.await(((InstallationsClient) sixth).getId()));
  data.putString("cliv", "fcm-24.0.1");
  HeartbeatSource heartbeatInfo = (HeartbeatSource) ((LazyRef)fifth).get();
  UserAgentSource userAgentHeartbeat = (UserAgentSource) ((LazyRef)fourth).get();
  // Heartbeat fields are added only when both lazy references resolve to non-null values and the
  // heartbeat code is not 1. The code is converted through CodeMaps.toCode before it is sent.
  if (heartbeatInfo != null && userAgentHeartbeat != null) {
    int heartbeatCode = ((HeartbeatController) heartbeatInfo).heartbeatCode();
    if (heartbeatCode != 1) {
      data.putString("Firebase-Client-Log-Type", Integer.toString(CodeMaps.toCode(heartbeatCode)));
      data.putString("Firebase-Client", userAgentHeartbeat.userAgent());
    }
  }
}

/**
 * Sends a prepared bundle through the messaging RPC in third and returns a task for the reply. The
 * route depends on the Play services version that the RPC's metadata reports.
 */
public Task sendMessage(String author, String discussion, Bundle body) {
  try {
    populateBundle(author, discussion, body);
  } catch (InterruptedException | ExecutionException e) {
    // Failures while filling the bundle come back as a failed task rather than as a thrown
    // exception.
    return Tasks.forException(e);
  }
  MessagingRpc instanceIdForwarder = (MessagingRpc)third;
  ServiceMetadata apiAvailability = instanceIdForwarder.metadata;
  int gmsVersionCode = apiAvailability.gmsVersionCode();

  // From version 12000000 upward the messenger client is used. Below it, the legacy route is taken
  // if the metadata reports one; otherwise the task fails with MISSING_INSTANCEID_SERVICE.
  if (gmsVersionCode >= 12000000) {
    MessengerClient client = MessengerClient.of(instanceIdForwarder.context);
    int requestId;
    // Reading and incrementing nextRequestId under the client's lock gives concurrent senders
    // distinct ids.
    synchronized (client) {
      requestId = client.nextRequestId;
      client.nextRequestId++;
    }
    RpcRequest request = new RpcRequest(requestId, 1, body, 1);
    return client.send(request).continueWith(ExecutorHolder.INLINE, Continuations.BUNDLE_RESULT);
  } else if (apiAvailability.legacyImplementation() != 0) {
    // The legacy route continues the send inline with a SharedHandler holding the RPC and the
    // bundle.
    return instanceIdForwarder.send(body).continueWithTask(ExecutorHolder.INLINE, new SharedHandler(2, instanceIdForwarder, body));
  } else {
    return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
  }
}

/**
 * Only checks that the return type is non-null and touches each converter factory in fourth; no
 * factory is asked for a converter. A null entry in the list makes getClass() throw
 * NullPointerException.
 */
public void validateServiceMethod(Type returnType, Annotation[] annotations) {
  Objects.requireNonNull(returnType, "type == null");

  List<BodyConverterFactory> converters = (List<BodyConverterFactory>) fourth;
  for (int i = 0, count = converters.size(); i < count; i++) {
    converters.get(i).getClass();
  }
}

/**
 * Rebuilds the map in third from period id to the timeline holding it, for the ids this holder
 * tracks. The new map replaces the previous one, which addMatchingItem consults while the new one
 * is being built.
 */
public void updateSelectedTracks(Timeline currentTimeline) {
  ImmutableMap.Builder selectedTrackIndices = ImmutableMap.builderWithExpectedSize(4);
  // With an empty list, fifth is added first, then sixth and fourth only when they differ from the
  // ids already added. These equality checks keep the builder from seeing the same key twice,
  // which buildOrThrow would reject. Example: if fourth, fifth and sixth are the same id, it is
  // added once.
  if (((ImmutableList) second).isEmpty()) {
    addMatchingItem(selectedTrackIndices, (MediaPeriodId)fifth, currentTimeline);
    if (!com.google.common.base.Objects.equal((MediaPeriodId)sixth, (MediaPeriodId)fifth)) {
      addMatchingItem(selectedTrackIndices, (MediaPeriodId)sixth, currentTimeline);
    }
    if (!com.google.common.base.Objects.equal((MediaPeriodId)fourth, (MediaPeriodId)fifth)
        && !com.google.common.base.Objects.equal((MediaPeriodId)fourth, (MediaPeriodId)sixth)) {
      addMatchingItem(selectedTrackIndices, (MediaPeriodId)fourth, currentTimeline);
    }
  } else {
    // With a non-empty list, every listed id is added, then fourth only if the list does not
    // already hold it. The list itself must hold no duplicates, or buildOrThrow throws.
    for (int i = 0; i < ((ImmutableList) second).size(); i++) {
      addMatchingItem(selectedTrackIndices, (MediaPeriodId) ((ImmutableList) second).get(i), currentTimeline);
    }
    if (!((ImmutableList) second).contains((MediaPeriodId)fourth)) {
      addMatchingItem(selectedTrackIndices, (MediaPeriodId)fourth, currentTimeline);
    }
  }
  third = selectedTrackIndices.buildOrThrow();
}

/**
 * General constructor behind the seven-argument calls in the layout binders and
 * createCrashReporter; each argument goes to the slot in the same position.
 */
public ViewBinderHub(Object firstParam, Object secondParam, Object thirdParam, Object fourthParam, Object fifthParam, Object sixthParam, int kind) {
  this.type = kind;
  this.first = firstParam;
  this.second = secondParam;
  this.third = thirdParam;
  this.fourth = fourthParam;
  this.fifth = fifthParam;
  this.sixth = sixthParam;
}

/**
 * Request holder, kind 1: the method goes into first and the URL into third, matching what
 * toString and buildRequest read.
 */
public ViewBinderHub(WebAddress url, String method, HeaderSet headers, RequestPayload body, Map tags) {
  this.type = 1;
  this.third = url;
  this.first = method;
  this.fourth = headers;
  this.fifth = body;
  this.sixth = tags;
}

/**
 * Key holder, kind 0: second is derived from the type URL through KeyIdentifiers.of rather than
 * passed in.
 */
public ViewBinderHub(String typeUrl, com.google.crypto.tink.shaded.protobuf.h keyValue, KeyMaterialKind variant, PrefixKind outputPrefixType, Integer idRequirement) {
  this.type = 0;
  this.first = typeUrl;
  this.second = KeyIdentifiers.of(typeUrl);
  this.third = keyValue;
  this.fourth = variant;
  this.fifth = outputPrefixType;
  this.sixth = idRequirement;
}

/**
 * Service-builder holder, kind 3: fourth holds converter factories and fifth holds adapter
 * factories, each searched after its first null entry. first starts as a new empty
 * ConcurrentHashMap.
 */
public ViewBinderHub(CallProvider callProvider, WebAddress baseUrl, List converterFactories, List adapterFactories, Executor callbackExecutor) {
  this.type = 3;
  this.first = new ConcurrentHashMap<>();
  this.second = callProvider;
  this.third = baseUrl;
  this.fourth = converterFactories;
  this.fifth = adapterFactories;
  this.sixth = callbackExecutor;
}

/**
 * Messaging holder, kind 27: ensureAlive runs before the context is read, and one MessagingRpc is
 * built from that context for sendMessage to use. populateBundle reads sixth as an
 * InstallationsClient.
 */
public ViewBinderHub(AppHandle appHandle, PackageMetadata metadata, LazyRef userAgents, LazyRef heartbeats, InstallationsApi installations) {
  this.type = 27;
  appHandle.ensureAlive();
  Context appContext = appHandle.context;
  MessagingRpc rpc = new MessagingRpc(appContext);
  this.first = appHandle;
  this.second = metadata;
  this.third = rpc;
  this.fourth = userAgents;
  this.fifth = heartbeats;
  this.sixth = installations;
}

/**
 * Kind 2 fills only fifth, with ConnectionDefaults.INSTANCE, and sixth, with the task runner.
 */
public ViewBinderHub(TaskRunner taskRunner) {
  this.type = 2;
  this.sixth = taskRunner;
  this.fifth = ConnectionDefaults.INSTANCE;
}

/**
 * Kind 26 starts with an empty id list in second and an empty period map in third, so
 * updateSelectedTracks and addMatchingItem find collections there. fourth to sixth stay null, and
 * addMatchingItem ignores null ids.
 */
public ViewBinderHub(Timeline.Period period) {
  this.type = 26;
  this.first = period;
  this.second = ImmutableList.of();
  this.third = ImmutableMap.of();
}

}
