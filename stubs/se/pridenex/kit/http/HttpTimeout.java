// Stand-in for the ad SDK se.pridenex.kit (not served; the tree holds only its http requestor and tracker):
// one timeout shared by the requests added to it; when it fires, every unfinished request is cancelled.
package se.pridenex.kit.http;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class HttpTimeout {
    private final int timeoutMs;
    private final List<AsyncTask<?, ?, ?>> requests = new ArrayList<>();
    private boolean running = false;
    private boolean finished = false;

    public HttpTimeout(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public synchronized void addRequest(AsyncTask<?, ?, ?> request) {
        requests.add(request);
    }

    public synchronized boolean hasFinished() {
        return finished;
    }

    public synchronized boolean isRunnig() {
        return running;
    }

    public synchronized void start() {
        if (running || finished) {
            return;
        }
        running = true;
        new Handler(Looper.getMainLooper()).postDelayed(this::fire, timeoutMs);
    }

    private synchronized void fire() {
        running = false;
        finished = true;
        for (AsyncTask<?, ?, ?> request : requests) {
            if (request.getStatus() != AsyncTask.Status.FINISHED) {
                request.cancel(true);
            }
        }
    }
}
