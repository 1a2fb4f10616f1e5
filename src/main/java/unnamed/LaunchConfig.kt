package unnamed

/** The host's start-up parameters handed to the ad and content providers: the same class as [SdkParams]. */
typealias LaunchConfig = SdkParams
