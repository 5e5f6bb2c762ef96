// Stand-in for the Google Play Billing Library, not the real library.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g_2;
import c.i_2;
import c.n_2;
import c.r_2;
import c.s_2;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

/**
 * The billing client. The caller runs the connection, query, acknowledge, consume and launch steps
 * itself; this class holds their state and runs their work off the main thread. Answers come from
 * {@link PlayStoreStandIn}.
 */
public class a_2 {

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    public final String b = "1.0-stand-in";
    public final Handler c_3 = new Handler(Looper.getMainLooper());
    /** Holds the context and the purchases-updated receiver. */
    public final s_2 d;
    public final Context e;
    /** Event logger. */
    public final s_2 f;
    public n_2 h;
    /** Feature flags, set once the service is connected. */
    public boolean i;
    public boolean k;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean s;

    private final i_2 purchasesUpdatedListener;
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "PlayBillingStandIn");
            thread.setDaemon(true);
            return thread;
        }
    });

    public a_2(Context context, i_2 purchasesUpdatedListener) {
        this.e = context.getApplicationContext();
        this.purchasesUpdatedListener = purchasesUpdatedListener;
        r_2 receiver = new r_2(purchasesUpdatedListener);
        this.d = new s_2(e, receiver);
        receiver.d = d;
        this.f = new s_2(e, null);
    }

    /** Ready: connected to the service. */
    public final boolean a() {
        return a == 2 && h != null;
    }

    /** Product details of the ids in params, handed to listener on the main looper. */
    public final void b(e_2 params, final g_2 listener) {
        if (!a()) {
            c_3.post(new Runnable() {
                @Override
                public void run() {
                    listener.e(f_2.j, zzu.<d_2>zzk());
                }
            });
            return;
        }
        final List<String> ids = new ArrayList<>();
        for (e_2.b_2 product : params.a) {
            ids.add(product.a);
        }
        final String packageName = e.getPackageName();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final List<d_2> details = PlayStoreStandIn.productDetails(ids, packageName);
                c_3.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.e(f_2.a, details);
                    }
                });
            }
        });
    }

    public final Handler c() {
        return c_3;
    }

    /** Hands a result to the purchases-updated listener on the main looper. */
    public final void d(final c_2 result) {
        c_3.post(new Runnable() {
            @Override
            public void run() {
                purchasesUpdatedListener.k(result, null);
            }
        });
    }

    /** The result for work that could not be started. */
    public final c_2 e() {
        return (a == 0 || a == 3) ? f_2.j : f_2.h;
    }

    /**
     * Runs callable off the main thread. After timeoutMs, if it is not done, it is cancelled and
     * timeoutTask (if any) runs on handler. Null when the work could not be submitted.
     */
    public final Future<?> g(Callable<?> callable, long timeoutMs, final Runnable timeoutTask, Handler handler) {
        final Future<?> future;
        try {
            future = executor.submit(callable);
        } catch (RuntimeException ex) {
            zzb.zzk("BillingClient", "Async task throws exception!", ex);
            return null;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!future.isDone() && !future.isCancelled()) {
                    future.cancel(true);
                    zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                    if (timeoutTask != null) {
                        timeoutTask.run();
                    }
                }
            }
        }, timeoutMs);
        return future;
    }
}
