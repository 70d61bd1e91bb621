/*
 * Acts as a single callback object for many unrelated Android, Firebase, Play billing, HTTP and
 * reflection APIs, and each interface method reads target as the object its role needs. The
 * constructors set tag and target. Apart from the int constructor, only the HTTP callbacks read
 * tag: 4 completes a ResponseFuture and any other value resumes a coroutine continuation. The
 * static dispatchers walk the instances array kept on the logging AnalyticsLogger and record a log
 * level in each instance's target list. The billing flow enters at onBillingSetupFinished, which
 * queries two in-app products and then the purchases, and ends in
 * BillingManager.onPurchasesQueried.
 */
package com.google.android.material.navigationrail;

import handlers.IndexHandler;

import database.DataSnapshot;
import database.DatabaseError;
import database.DatabaseReference;
import database.ValueEventListener;

import collect.ImmutableList;
import collect.ImmutableLists;
import collect.ImmutableMap;
import collect.UnmodifiableListIterator;

import jobs.SwitchCallable;

import accessibility.ViewCommand;

import result.ResultFailure;

import runnables.QueryCallable;
import runnables.TimeoutRunnable;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.n_2;
import com.tornevo.core.model.DoubtsModel;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener;
import com.google.android.material.internal.ViewUtils.RelativePadding;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;
import com.google.common.reflect.E_2;
import com.google.common.reflect.J_2;
import com.google.firebase.auth.internal.zzbu;

import bindings.InstanceBinding;

import http.Call;
import http.Callback;
import http.Response;
import http.ResponseFuture;

import java.util.Objects;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import listeners.BillingListener;

import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingManager;

import ui.BillingView;

import retrofit2.HttpException;

import analytics.AnalyticsEventReceiver;

import breadcrumbs.BreadcrumbSource;

import crashlytics.BreadcrumbHandler;
import crashlytics.CrashlyticsController;
import crashlytics.CrashlyticsCore;
import crashlytics.FatalEventCallable;
import crashlytics.Utils;
import crashlytics.WriteLogTask;

import inject.Provider;

import migration.Migration;

import components.Dependency;

import logging.AnalyticsLogger;

import snapshot.IndexedNode;
import snapshot.NamedNode;

import mapping.CustomClassMapper;

import iteration.ChildIterable;

import params.ParamsBuilder;

import queries.ProductQuery;

import settings.SettingsProvider;

import results.Results;

import coroutines.CancellableContinuation;

/**
 * One class backs many unrelated callbacks; tag and the type stored in target together decide
 * which role an instance plays, and each method casts target to the type its role needs.
 */
public class MultiCallback implements OnApplyWindowInsetsListener, Subtitle, Callback, ViewCommand, ValueEventListener, Continuation, AnalyticsEventReceiver, BreadcrumbSource, Provider {
   // selects which of the merged callbacks this instance acts as
   public final int tag;
   /**
    * Must hold the type the called method casts to, or that method throws ClassCastException.
    */
   public Object target;

   /**
    * Stores textView as target and does not keep view.
    */
   public MultiCallback(View view, TextView textView, int tag) {
      this.tag = tag;
      this.target = textView;
   }

   /**
    * A registered logger records each level dispatched to it in its target list.
    */
   public void log(int priority) {
      ((List) this.target).add(priority);
   }

   // each dispatcher below hands the event to every registered instance
   public static void dispatchVerbose() {
      // The static array is read again on every call, so instances added since the last dispatch
      // get later events; an empty array dispatches nothing.
      MultiCallback[] instances = AnalyticsLogger.instances;
      for(MultiCallback instance : instances) {
         instance.log(Log.VERBOSE);
      }
   }

   public static void dispatchDebug() {
      MultiCallback[] instances = AnalyticsLogger.instances;
      for(MultiCallback instance : instances) {
         instance.log(Log.DEBUG);
      }
   }

   public static void dispatchInfo() {
      MultiCallback[] instances = AnalyticsLogger.instances;
      for(MultiCallback instance : instances) {
         instance.log(Log.INFO);
      }
   }

   public static void dispatchWarning() {
      MultiCallback[] instances = AnalyticsLogger.instances;
      for(MultiCallback instance : instances) {
         instance.log(Log.WARN);
      }
   }

   public static void dispatchError() {
      MultiCallback[] instances = AnalyticsLogger.instances;
      for(MultiCallback instance : instances) {
         instance.log(Log.ERROR);
      }
   }

   public static void dispatchAssert() {
      MultiCallback[] instances = AnalyticsLogger.instances;
      for(MultiCallback instance : instances) {
         instance.log(Log.ASSERT);
      }
   }

   /**
    * Params {a=1} with name "x" give {"name":"x","parameters":{"a":1}}.
    */
   public static String buildEventJson(Bundle params, String name) throws JSONException {
      // Bundle values are put as they are; JSONObject.put throws JSONException for a NaN or
      // infinite number, and onEvent catches it.
      JSONObject event = new JSONObject();
      JSONObject parameters = new JSONObject();
      for(String key : params.keySet()) {
         parameters.put(key, params.get(key));
      }
      // The event name and the parameters sit at different levels, so a parameter whose key is
      // "name" cannot overwrite the event name.
      event.put("name", name);
      event.put("parameters", parameters);
      return event.toString();
   }

   /**
    * A plain log call is recorded at INFO level, the same level as dispatchInfo.
    */
   public static void dispatchLog() {
      MultiCallback[] instances = AnalyticsLogger.instances;
      for(MultiCallback instance : instances) {
         instance.log(Log.INFO);
      }
   }

   /**
    * wtf is recorded as ASSERT, so in the target list it looks the same as dispatchAssert.
    */
   public static void dispatchWtf() {
      MultiCallback[] instances = AnalyticsLogger.instances;
      for(MultiCallback instance : instances) {
         instance.log(Log.ASSERT);
      }
   }

   @Override
   public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
      // onEvent reads this handler back from target; while target is null, events are dropped.
      this.target = handler;
      Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
   }

   /**
    * A single cue list holds at all times: one event at time 0 and no next event.
    */
   @Override
   public int getNextEventTimeIndex(long timeUs) {
      return -1;
   }

   /**
    * Only selection is acted on; deselection is ignored.
    */
   public void onIndexChanged(int index, boolean selected) {
      // target must be an IndexHandler, which the int constructor creates for tag 9.
      IndexHandler handler = (IndexHandler) this.target;
      if(selected) {
         handler.handle(index);
      }
   }

   @Override
   public boolean perform(View view) {
      // Accessibility dismiss: if the behavior allows it, the view is moved a full width off
      // screen, faded to transparent and the dismiss listener is told.
      SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
      boolean canDismiss = behavior.canSwipeDismissView(view);
      boolean isRtl = false;
      if(canDismiss) {
         if(view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            isRtl = true;
         }

         int direction = com.google.android.material.behavior.SwipeDirections.of(behavior);
         // Direction 0 in RTL or direction 1 in LTR moves the view left by its width, and every
         // other combination, including direction 2, moves it right; for example, width 300 with
         // direction 1 in LTR gives an offset of -300.
         view.offsetLeftAndRight(direction == 0 && isRtl || direction == 1 && !isRtl ? -view.getWidth() : view.getWidth());
         view.setAlpha(0.0F);
         SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
         if(listener != null) {
            listener.onDismiss(view);
         }

         // True reports the action as handled; false leaves the view unchanged.
         return true;
      }

      return false;
   }

   /**
    * Migrations are grouped by start version, in insertion order, then by end version, sorted
    * ascending. A second migration with the same start and end replaces the first without any
    * error.
    */
   public void addMigrations(Migration... migrations) {
      for(Migration migration : migrations) {
         int startVersion = migration.startVersion;
         // target must be the LinkedHashMap that the int constructor creates for tag 20; it is
         // read on every pass and never replaced.
         LinkedHashMap migrationsByStart = (LinkedHashMap) this.target;
         Integer start = startVersion;
         Object existing = migrationsByStart.get(start);
         if(existing == null) {
            existing = new TreeMap<>();
            migrationsByStart.put(start, existing);
         }

         // For example, migrations 1→3, 1→2 and 2→3 give {1: {2, 3}, 2: {3}}, with start keys in
         // insertion order and end keys ascending.
         TreeMap migrationsByEnd = (TreeMap) existing;
         int endVersion = migration.endVersion;
         if(migrationsByEnd.containsKey(endVersion)) {
            Objects.toString(migrationsByEnd.get(Integer.valueOf(endVersion)));
            migration.toString();
         }

         migrationsByEnd.put(endVersion, migration);
      }
   }

   @Override
   public long getEventTime(int index) {
      return 0L;
   }

   @Override
   public List getCues(long timeUs) {
      return (List) this.target;
   }

   /**
    * target must be an InstanceBinding whose instance is a Dependency; if the instance is unset,
    * checkNotNull throws NullPointerException.
    */
   @Override
   public Object get() {
      // The dependency is checked as non-null before it is returned.
      Dependency dependency = (Dependency) ((InstanceBinding) this.target).instance;
      Preconditions.checkNotNull(dependency);
      return dependency;
   }

   /**
    * Adds system insets to the rail's padding: top and bottom only where the rail's checks ask for
    * it, and the start side on every call, from the left inset in LTR or the right inset in RTL.
    */
   @Override
   public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding padding) {
      NavigationRailView railView = (NavigationRailView) this.target;
      boolean applyTop = RailInsets.shouldApplyWindowInsetPadding(railView, RailInsets.paddingTopSystemWindowInsets(railView));
      if(applyTop) {
         // padding.top grows by the inset here, and the same object supplies the values for the
         // final setPaddingRelative call.
         padding.top += insets.getInsets(519).top;
      }

      if(RailInsets.shouldApplyWindowInsetPadding(railView, RailInsets.paddingBottomSystemWindowInsets(railView))) {
         padding.bottom += insets.getInsets(519).bottom;
      }

      boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
      int left = insets.getSystemWindowInsetLeft();
      int right = insets.getSystemWindowInsetRight();
      // The compound assignment updates padding.start and passes the new value; for example, start
      // 8 with a left inset of 24 in LTR gives 32, and the end padding is left as it is.
      view.setPaddingRelative(padding.start += isRtl ? right : left, padding.top, padding.end, padding.bottom);
      return insets;
   }

   @Override
   public void onEvent(Bundle params, String name) {
      // target holds whatever registerBreadcrumbHandler stored; while it is null, the event is
      // dropped.
      BreadcrumbHandler handler = (BreadcrumbHandler) this.target;
      if(handler != null) {
         try {
            // The event's JSON is prefixed with $A$: and written as a single log line.
            String breadcrumb = "$A$:" + buildEventJson(params, name);
            CrashlyticsCore core = handler.core;
            // The timestamp counts milliseconds since the core's start time, not wall-clock time.
            long timestamp = System.currentTimeMillis() - core.startTime;
            CrashlyticsController controller = core.controller;
            WriteLogTask task = new WriteLogTask(controller, timestamp, breadcrumb);
            // The write is queued on the controller's background worker, so onEvent returns
            // without waiting for it.
            controller.backgroundWorker.submit(task);
         } catch (JSONException e) {
            // events that cannot be serialized are dropped
         }
      }
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   /**
    * A cancelled read publishes null, so observers must accept a null list; setValue must run on
    * the main thread, as LiveData requires.
    */
   @Override
   public void onCancelled(DatabaseError error) {
      ((MutableLiveData) this.target).setValue(null);
   }

   /**
    * Turns each child of the snapshot into a DoubtsModel whose doubt id is the child's key, keeps
    * only unapproved ones and publishes the list in reverse of snapshot order.
    */
   @Override
   public void onDataChange(DataSnapshot snapshot) {
      ArrayList list = new ArrayList<>();
      ChildIterable children = snapshot.children();

      while(true) {
         Iterator iterator = (Iterator) children.iterator;
         if(!iterator.hasNext()) {
            break;
         }

         NamedNode child = (NamedNode) iterator.next();
         // The id comes from a reference built under the parent snapshot's reference, using the
         // child's name.
         DatabaseReference reference = ((DataSnapshot) children.snapshot).reference.child(child.name.key);
         DoubtsModel model = (DoubtsModel) CustomClassMapper.convertToCustomClass(DoubtsModel.class, IndexedNode.from(child.node).node.getValue());
         model.setDoubtId(reference.getKey());
         // Only doubts with approval flag 0 are listed; for example, children with flags 0, 1 and
         // 0 give two entries.
         if(model.getApprovalFlag() == 0) {
            list.add(model);
         }
      }

      AnalyticsLogger.record();
      // For children read as a, b, c, the published list is c, b, a.
      Collections.reverse(list);
      ((MutableLiveData) this.target).setValue(list);
   }

   @Override
   public void onFailure(Call call, Throwable error) {
      // Tag 4 fails the ResponseFuture with the error; every other tag needs a
      // CancellableContinuation as target and resumes it with the error wrapped as a failed
      // result.
      switch(this.tag) {
      case 4:
         ((ResponseFuture) this.target).completeExceptionally(error);
         return;
      default:
         ResultFailure failure = Results.createFailure(error);
         ((CancellableContinuation) this.target).resumeWith(failure);
      }
   }

   @Override
   public void onResponse(Call call, Response response) {
      switch(this.tag) {
      case 4:
         // Non-2xx answers also arrive here, so only a successful status completes with the body
         // and any other status becomes an HttpException.
         boolean successful = response.rawResponse.isSuccessful();
         ResponseFuture future = (ResponseFuture) this.target;
         if(successful) {
            future.complete(response.body);
         } else {
            future.completeExceptionally(new HttpException(response));
         }

         return;
      // The whole Response resumes the continuation without any status check, so its receiver has
      // to check the status.
      default:
         ((CancellableContinuation) this.target).resumeWith(response);
      }
   }

   /**
    * The wait dialog is dismissed before the result code is checked, so it closes on every
    * outcome: -3 is a timeout, -1 a disconnect, 0 success, and any other code shows the library's
    * debug message.
    */
   public void onBillingSetupFinished(BillingResult billingResult) {
      // target must be the BillingManager, as set by startPurchase's MultiCallback(this, 0).
      BillingManager manager = (BillingManager) this.target;
      manager.activity.dismissPleaseWaitDialog();
      int responseCode = billingResult.a;
      BillingView view = manager.view;
      if(responseCode != -3) {
         if(responseCode != -1) {
            if(responseCode != 0) {
               String debugMessage = billingResult.b;
               view.playBillingMessage(debugMessage);
               return;
            }

            // These checks reject an empty list or mixed product types; play_pass_subs entries are
            // left out of the type comparison.
            ParamsBuilder paramsBuilder = new ParamsBuilder(24, false);
            // Both products are in-app and have fixed ids, so this list always passes the type
            // checks below.
            com.android.billingclient.api.h firstBuilder = new com.android.billingclient.api.h();
            firstBuilder.a = "course_one";
            firstBuilder.b = "inapp";
            com.android.billingclient.api.i_2 firstProduct = firstBuilder.a();
            com.android.billingclient.api.h secondBuilder = new com.android.billingclient.api.h();
            secondBuilder.a = "course_two";
            secondBuilder.b = "inapp";
            ImmutableList products = ImmutableLists.of(firstProduct, secondBuilder.a());
            if(products == null || products.isEmpty()) {
               throw new IllegalArgumentException("Product list cannot be empty.");
            }

            HashSet productTypes = new HashSet<>();
            UnmodifiableListIterator iterator = products.listIterator(0);
            while(iterator.hasNext()) {
               com.android.billingclient.api.i_2 product = (com.android.billingclient.api.i_2) iterator.next();
               if(!"play_pass_subs".equals(product.b)) {
                  productTypes.add(product.b);
               }
            }

            // For example, inapp plus subs gives a set of two and throws, while inapp plus
            // play_pass_subs gives a set of one and passes.
            if(productTypes.size() > 1) {
               throw new IllegalArgumentException("All products should be of the same product type.");
            }

            paramsBuilder.productList = zzai.zzj(products);
            ProductQuery query = new ProductQuery(paramsBuilder);
            BillingListener productListener = new BillingListener(manager, 6);
            com.android.billingclient.api.a_2 client = manager.client;
            // Every failure branch still calls the listener with an empty list, so the caller
            // always gets exactly one result.
            if(!client.a()) {
               BillingResult result = n_2.j;
               client.f(com.android.billingclient.api.l_2.a(2, 7, result));
               productListener.onResult(result, new ArrayList<>());
            } else if(!client.p) {
               zzb.zzk("BillingClient", "Querying product details is not supported.");
               BillingResult result = n_2.o;
               client.f(com.android.billingclient.api.l_2.a(20, 7, result));
               productListener.onResult(result, new ArrayList<>());
            } else if(client.e(new QueryCallable(client, query, productListener, 2), 30000L, new TimeoutRunnable(9, client, productListener, false), client.b()) == null) {
               BillingResult result = client.d();
               client.f(com.android.billingclient.api.l_2.a(25, 7, result));
               productListener.onResult(result, new ArrayList<>());
            }

            // refresh is called right after the product query starts, without waiting for its
            // answer or for the purchases query.
            if(manager.queryOnConnect) {
               manager.refresh();
            }

            // The purchases query runs even when the product query above failed, since none of
            // those branches return.
            com.android.billingclient.api.a_2 purchasesClient = manager.client;
            // Each failure branch reports to onPurchasesQueried and returns, so the flow ends with
            // one call.
            if(!purchasesClient.a()) {
               BillingResult result = n_2.j;
               purchasesClient.f(com.android.billingclient.api.l_2.a(2, 9, result));
               manager.onPurchasesQueried(result, zzai.zzk());
               return;
            }

            if(TextUtils.isEmpty("inapp")) {
               zzb.zzk("BillingClient", "Please provide a valid product type.");
               BillingResult result = n_2.e;
               purchasesClient.f(com.android.billingclient.api.l_2.a(50, 9, result));
               manager.onPurchasesQueried(result, zzai.zzk());
               return;
            }

            // The purchases query is scheduled the same way as the product query above, with the
            // manager as the receiver of the answer.
            if(purchasesClient.e(new SwitchCallable(5, purchasesClient, manager), 30000L, new TimeoutRunnable(8, purchasesClient, manager, false), purchasesClient.b()) == null) {
               BillingResult result = purchasesClient.d();
               purchasesClient.f(com.android.billingclient.api.l_2.a(25, 9, result));
               manager.onPurchasesQueried(result, zzai.zzk());
            }

            return;
         }

         view.playBillingMessage("Service Disconnected");
         return;
      }

      view.playBillingMessage("Service Timeout");
   }

   /**
    * Holds the controller's lock and blocks the crashing thread until the fatal event has been
    * persisted or failed.
    */
   public void recordUncaughtException(SettingsProvider settings, Thread thread, Throwable error) {
      // target must be the CrashlyticsController; locking on it keeps out other code that locks
      // the same controller until the fatal event is handled.
      CrashlyticsController controller = (CrashlyticsController) this.target;
      synchronized(controller) {
         Objects.toString(error);
         thread.getName();
         Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
         // The crash time is taken before the task is queued, so a delay in the queue does not
         // shift it.
         long timestamp = System.currentTimeMillis();
         Task task = controller.backgroundWorker.submitTask(new FatalEventCallable(controller, timestamp, error, thread, settings));
         try {
            Utils.await(task);
         } catch (Exception e) {
            // a failed persist must not interrupt crash handling
         }
      }
   }

   /**
    * A mapped variable has its mapped type resolved further. An unmapped variable with no bounds
    * is returned as is. Otherwise a new variable is built from the resolved bounds, unless E_2.a
    * is set and the bounds came back unchanged.
    */
   public Type resolveTypeVariable(TypeVariable variable, com.google.common.reflect.f_2 forDependants) {
      com.google.common.reflect.g_2 key = new com.google.common.reflect.g_2(variable);
      // target must be an ImmutableMap; with the shared empty map from the int constructor, every
      // variable is unmapped.
      Type type = (Type) ((ImmutableMap) this.target).get(key);
      if(type == null) {
         Type[] bounds = variable.getBounds();
         // For example, an unmapped T extends Number has one bound, which is resolved, and a new T
         // is built from it.
         if(bounds.length != 0) {
            Type[] resolvedBounds = new com.google.common.reflect.j_2(forDependants).c(bounds);
            if(!E_2.a || !Arrays.equals(bounds, resolvedBounds)) {
               return J_2.e(variable.getGenericDeclaration(), variable.getName(), resolvedBounds);
            }
         }

         return variable;
      }

      return new com.google.common.reflect.j_2(forDependants).b(type);
   }

   /**
    * target must be the RecaptchaAction; once the client task succeeds, the client executes it,
    * and the resulting task becomes the continuation's result.
    */
   @Override
   public Object then(Task task) {
      if(task.isSuccessful()) {
         return ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
      }

      Exception exception = task.getException();
      Preconditions.checkNotNull(exception);
      // A zzbu failure becomes a task that succeeds with an empty string, so the chain goes on;
      // any other exception fails the returned task.
      if(exception instanceof zzbu) {
         if(Log.isLoggable("RecaptchaHandler", Log.INFO)) {
            exception.getMessage();
         }

         return Tasks.forResult("");
      }

      return Tasks.forException(exception);
   }

   /**
    * Logs that the invoice could not open.
    */
   public static void logInvoiceNotOpened() {
      AnalyticsLogger.logEvent();
   }

   /**
    * The caller must pair this target with the role it will call, for example a BillingManager for
    * onBillingSetupFinished, or that role's cast throws.
    */
   public MultiCallback(Object target, int tag) {
      this.tag = tag;
      this.target = target;
   }

   /**
    * Tags 9, 10 and 20 get a fresh container of their own, tag 17 leaves target null, and any
    * other tag shares ImmutableMap.EMPTY.
    */
   public MultiCallback(int tag) {
      this.tag = tag;
      switch(tag) {
      case 9:
         // onIndexChanged later casts target back to this IndexHandler.
         this.target = new IndexHandler(8);
         return;
      case 10:
         this.target = new ThreadLocal<>();
         return;
      case 17:
         return;
      case 20:
         // addMigrations fills this map, keyed by start version.
         this.target = new LinkedHashMap<>();
         return;
      default:
         // An instance holding this shared empty map finds no mapping in resolveTypeVariable.
         this.target = ImmutableMap.EMPTY;
      }
   }
}
