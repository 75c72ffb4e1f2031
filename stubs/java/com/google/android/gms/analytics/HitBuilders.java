// Stand-in for com.google.android.gms.analytics.HitBuilders of Play services analytics (not served
// by any registry): builders of hit parameter maps.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder<T>> {

        final Map<String, String> params = new HashMap<String, String>();

        @SuppressWarnings("unchecked")
        public T setCustomDimension(int index, String dimension) {
            params.put("&cd" + index, dimension);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setCampaignParamsFromUrl(String utmParams) {
            // "utm_campaign=a&utm_source=b&utm_medium=c" gives &cn, &cs and &cm.
            for (String pair : utmParams.split("&")) {
                // Only utm_campaign, utm_source and utm_medium are read; the Play services builder
                // also maps other campaign keys such as utm_term and utm_content.
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("utm_campaign")) {
                    params.put("&cn", kv[1]);
                } else if (kv.length == 2 && kv[0].equals("utm_source")) {
                    params.put("&cs", kv[1]);
                } else if (kv.length == 2 && kv[0].equals("utm_medium")) {
                    params.put("&cm", kv[1]);
                }
            }
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<String, String>(params);
        }
    }

    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {
        public AppViewBuilder() {
            params.put("&t", "screenview");
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            params.put("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder(String category, String action) {
            params.put("&t", "event");
            params.put("&ec", category);
            params.put("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            params.put("&el", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            params.put("&ev", Long.toString(value));
            return this;
        }
    }
}
