package app.messages;

public final class AnalyticsFlags implements FlagSet {
    /**
     * Flag controlling whether the deep link is retrieved.
     */
    public static final ConfigFlag RETRIEVE_DEEPLINK_FLAG =
            new FlagFactory(ConfigUris.contentUri(), false, true)
                    .createFlag("measurement.sdk.collection.retrieve_deeplink_from_bow_2", true);
}
