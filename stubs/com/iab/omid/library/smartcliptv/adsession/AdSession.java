// Stand-in for the IAB Open Measurement SDK com.iab.omid.library.* (not served):
// one measured ad session: its view, friendly obstructions and start/finish state.
package com.iab.omid.library.smartcliptv.adsession;

import android.view.View;
import com.iab.omid.library.smartcliptv.Omid;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class AdSession {
    private final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private final String adSessionId = UUID.randomUUID().toString();
    private final List<View> friendlyObstructions = new ArrayList<>();
    private View adView;
    private boolean started = false;
    private boolean finished = false;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("configuration and context are required");
        }
        return new AdSession(configuration, context);
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public void registerAdView(View view) {
        if (!finished) {
            adView = view;
        }
    }

    public View getAdView() {
        return adView;
    }

    /**
     * The purpose and detailed reason are ignored here; the Open Measurement SDK also rejects a
     * detailed reason longer than 50 characters or one with characters other than letters, digits
     * and spaces.
     */
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (finished) {
            return;
        }
        if (view == null) {
            throw new IllegalArgumentException("FriendlyObstruction is null");
        }
        if (!friendlyObstructions.contains(view)) {
            friendlyObstructions.add(view);
        }
    }

    public void removeAllFriendlyObstructions() {
        if (!finished) {
            friendlyObstructions.clear();
        }
    }

    public List<View> getFriendlyObstructions() {
        return friendlyObstructions;
    }

    public void start() {
        if (!finished) {
            started = true;
        }
    }

    public void finish() {
        if (!finished) {
            finished = true;
            adView = null;
            friendlyObstructions.clear();
        }
    }

    public boolean isStarted() {
        return started && !finished;
    }

    public boolean isFinished() {
        return finished;
    }

    AdSessionConfiguration getConfiguration() {
        return configuration;
    }
}
