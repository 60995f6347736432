/*
 * Parses a VMAP document that carries VAST ads into an AnalyticPayload by streaming it through an
 * XmlPullParser. parse passes each start tag, text and end tag to one AnalyticHandler. The handler
 * keeps one scratch object per nesting level: stream, ad break, advert, creative, non-linear
 * block, companion block, icon and icon fallback image. When a level's closing tag arrives, the
 * handler builds the finished model object from that scratch object and resets it for the next
 * sibling. Finished ad breaks are sorted into linear, non-linear and display lists, and problems
 * are logged and added to the broker's parsing error list. Closing handlers use state that earlier
 * opening and text events filled in, so the code depends on document order: an AdBreak's
 * attributes must come before its Ads, and a Creative's children before the Creative closes.
 */
package com.velnodex.admanagement;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velnodex.admanagement.internal.AnalyticPayload;
import com.velnodex.admanagement.util.ConversionUtils;
import com.velnodex.admanagement.util.Version;
import com.velnodex.admanagement.util.YoLog;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class AnalyticParser {

	/**
	 * Captures the value that follows yo.p.si= up to the next ampersand or the end of the string.
	 * parseOnStartVelnodexStream applies it to the stream URL suffix, so a suffix such as
	 * a=1&yo.p.si=abc&b=2 gives the session identifier abc.
	 */
	private static final Pattern YOPSI_PATTERN = Pattern.compile("yo.p.si=([^&]+)");

	/**
	 * Lowest accepted VAST version. A VAST element whose version compares below it, such as 4.1,
	 * marks the document invalid and stops the parse loop.
	 */
	private static final Version mMinVASTVersion = new Version("4.2");

	/**
	 * Parses with ad break normalisation switched on; the three-argument overload does the work.
	 */
	public static AnalyticPayload parse(byte[] document, AnalyticBroker broker) {

		return parse(document, true, broker);
	}

	/**
	 * Returns null, after logging, in three cases. XML the pull parser cannot read is recorded as
	 * not well-formed. A document without a vmap:VMAP element is recorded as not VMAP. A VAST
	 * version below the minimum returns null without a new error, because the handler already
	 * recorded one when it saw the VAST tag. Otherwise the payload is built from the handler's
	 * collected breaks together with the raw bytes.
	 */
	public static AnalyticPayload parse(byte[] document, boolean normaliseAdBreaks, AnalyticBroker broker) {

		try {

			ByteArrayInputStream inputStream = new ByteArrayInputStream(document);

			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(inputStream, "UTF-8");

			AnalyticHandler handler = new AnalyticHandler(broker, normaliseAdBreaks);

			int event = parser.getEventType();
			// One map is reused for every start tag and cleared as soon as the handler returns.
			// The handler must therefore read the attribute values it needs during onStartElement,
			// because later lookups on this map find it empty.
			HashMap<String, String> attributes = new HashMap<>(3);

			// The loop stops as soon as the handler flags an invalid VAST version, so no later
			// events are processed.
			while (handler.mIsValidVAST && event != XmlPullParser.END_DOCUMENT) {

				switch (event) {

					case XmlPullParser.START_DOCUMENT:

						break;

					case XmlPullParser.END_DOCUMENT:

						break;

					case XmlPullParser.START_TAG:

						for (int i = 0; i < parser.getAttributeCount(); i++) {

							attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
						}

						handler.onStartElement(parser.getName(), attributes);

						attributes.clear();

						break;

					case XmlPullParser.TEXT:

						// Each text event replaces the handler's current characters instead of
						// being appended. Whitespace between elements also arrives here and is
						// removed later by the trim in getCharacters.
						handler.onTextData(parser.getText());

						break;

					case XmlPullParser.END_TAG:

						handler.onEndElement(parser.getName());

						break;

					default:

						// Unhandled XmlPullParser eventType
						break;
				}

				event = parser.next();
			}

			// mIsVmap is checked first, so a document that fails the version check before any
			// vmap:VMAP tag was seen is reported as not VMAP.
			if (handler.mIsVmap) {

				if (!handler.mIsValidVAST) {

					YoLog.e(Constant.getLogTag(), "Failed to parse document: VAST not valid");
					return null;

				} else {

					return new AnalyticPayload(handler, document);
				}

			} else {

				YoLog.e(Constant.getLogTag(), "Failed to parse document: VMAP not found");
				broker.getParsingErrorsList().add(new ParsingErrors.Error(null, "Document is not VMAP"));
				return null;
			}

		} catch (XmlPullParserException | IOException exception) {

			YoLog.e(Constant.getLogTag(), "Failed to parse VMAP", exception);
			broker.getParsingErrorsList().add(new ParsingErrors.Error(null, "XML is not well-formed"));
			return null;
		}
	}

	/**
	 * Records which kind of creative block is open inside the current Ad, and so decides where
	 * Tracking, extension and click data go. It returns to NONE whenever the advert data is
	 * cleared.
	 */
	private enum CreativeType {NONE, COMPANION, LINEAR, NONLINEAR}

	/**
	 * Holds stream-level values read from the velnodex:Stream element. The handler writes the
	 * package-private fields directly and callers read them through the getters. Anything the
	 * document does not set keeps its default of 0 or null.
	 */
	public static class StreamData {

		int mDuration;
		/**
		 * Parsed only when both pdtstart and pdtend are present; null when the attribute is absent
		 * or cannot be parsed.
		 */
		Date mPdtInitial;
		String mSessionIdentifier;
		String mHostNode;
		String mHostSuffix;
		Date mPdtStart;
		Date mPdtEnd;

		public int getDuration() {

			return mDuration;
		}

		public Date getPdtInitial() {

			return mPdtInitial;
		}

		public String getSessionIdentifier() {

			return mSessionIdentifier;
		}

		public String getHostNode() {

			return mHostNode;
		}

		public String getHostSuffix() {

			return mHostSuffix;
		}

		public Date getPdtStart() {

			return mPdtStart;
		}

		public Date getPdtEnd() {

			return mPdtEnd;
		}
	}

	/**
	 * Scratch state for the vmap:AdBreak being parsed. Its attributes, velnodex:AdBreak child,
	 * vmap:Tracking children and Ads fill it in, and it becomes an AdBreak when the break closes.
	 */
	private static class AdbreakData {

		private AdBreak.BreakType mBreakType;
		private String mIdentifier;
		private int mDuration;
		private String mTimeOffset;
		/**
		 * Break start in milliseconds converted from timeOffset. When the break closes it may be
		 * replaced by the broker's normalised start.
		 */
		private long mStart;
		private String mPosition;
		private List<Advert> mAdverts = new ArrayList<>();
		private Map<String, TrackingReport> mTimelineTrackingMap = new HashMap<>();
		private String mTrackingEvent;
		private String mAdTagURI;
		/**
		 * Absolute early-return time in milliseconds, that is break start plus the relative value;
		 * 0 when none was given.
		 */
		private long mEarlyReturn;

		/**
		 * Assigns new collections instead of emptying the old ones, so the adverts list and
		 * tracking map already handed to the built AdBreak are not emptied.
		 */
		void clear() {

			mAdverts = new ArrayList<>();
			mTimelineTrackingMap = new HashMap<>();
			mTrackingEvent = null;
			mTimeOffset = null;
			mStart = 0;
			mDuration = 0;
			mPosition = null;
			mBreakType = null;
			mIdentifier = null;
			mAdTagURI = null;
			mEarlyReturn = 0L;
		}

		/**
		 * Turns a relative offset into an absolute time using the break start read earlier: a
		 * start of 60000 plus a value of 15000 gives 75000. It must run after the vmap:AdBreak
		 * attributes have set mStart.
		 */
		void setRelativeEarlyReturn(int value) {

			mEarlyReturn = mStart + value;
		}
	}

	/**
	 * Scratch state for the Ad being parsed. Advert, AdVerification and the creative builders read
	 * it, and it is cleared when the Ad closes.
	 */
	static class AdvertData {

		String mId;
		int mSequence;
		String mAdType;
		/**
		 * True for each Ad inside a break that is not linear. It is set when the Ad starts, from
		 * the break type, and copied onto each finished NonLinear and Companion creative.
		 */
		boolean mNonLinear;

		private String mAdSystemVersion;
		private String mAdvertiserId;
		private String mCategoryAuthority;
		private String mSurveyType;

		private String mPricingModel;
		private String mPricingCurrency;

		/**
		 * These verification fields are filled from a Verification element and its resources, then
		 * read by AdVerification when that element closes.
		 */
		String mVerificationVendor;
		private String mVerificationApiFramework;
		private String mVerificationBrowserOptional;
		private String mVerificationResourceType;

		TrackingReport mImpressions;
		TrackingReport mErrors;
		Map<String, TrackingReport> mViewableImpressions = new HashMap<>();
		List<VASTProperty> mVerificationResources = new ArrayList<>();
		Map<String, TrackingReport> mVerificationEvents = new HashMap<>();
		List<AdVerification> mAdVerifications = new ArrayList<>();

		private CreativeType mCurrentCreativeType;
		List<VASTProperty> mProperties = new ArrayList<>();
		LinearCreative mLinearCreative;
		NonLinearAds mNonLinearAds;
		CompanionAds mCompanionAds;
		XmlNode mExtensions;
		/**
		 * Advert extension nodes that are still open, outermost first. The Extensions root sits at
		 * index 0 and a captured Extension at index 1.
		 */
		private List<XmlNode> mExtensionStack = new ArrayList<>();
		/**
		 * Set when an AdTitle's trimmed text is exactly filler.
		 */
		boolean mFiller;

		String mVerificationParameters;

		/**
		 * Most recently opened AdWrapper; wrappers opened earlier hang beneath it as children.
		 */
		AdvertWrapper mTopLevelWrapper;

		/**
		 * Replaces collections with new instances, so lists and maps already passed to the built
		 * Advert are not emptied. The verification API framework, browser-optional and
		 * resource-type fields are not reset here; the resource end handlers reset them.
		 */
		void clear() {

			mCurrentCreativeType = CreativeType.NONE;
			mLinearCreative = null;
			mNonLinearAds = null;
			mCompanionAds = null;
			mExtensions = null;
			mExtensionStack = new ArrayList<>();
			mProperties = new ArrayList<>();
			mSequence = 0;
			mAdType = null;
			mAdSystemVersion = null;
			mAdvertiserId = null;
			mCategoryAuthority = null;
			mPricingModel = null;
			mPricingCurrency = null;
			mSurveyType = null;
			mImpressions = null;
			mErrors = null;
			mViewableImpressions = new HashMap<>();
			mAdVerifications = new ArrayList<>();
			mVerificationVendor = null;
			mVerificationEvents = new HashMap<>();
			mVerificationResources = new ArrayList<>();
			mVerificationParameters = null;

			mId = null;
			mFiller = false;
			mNonLinear = false;
			mTopLevelWrapper = null;
		}

		/**
		 * Returns the part after _YO_ only when the split yields exactly two parts. For example,
		 * abc_YO_123 gives 123, while abc and a_YO_b_YO_c give an empty string. abc_YO_ also gives
		 * an empty string, because split drops the trailing empty part.
		 */
		String getMediaIdentifier() {

			if (null != mId) {

				String[] strippedId = mId.split("_YO_");

				if (2 == strippedId.length) {

					return strippedId[1];
				}
			}

			return "";
		}
	}

	/**
	 * Collects the NonLinear creatives and non-linear Tracking entries of one NonLinearAds block
	 * until the block closes and they are wrapped in a NonLinearAds object.
	 */
	private static class NonLinearAdsData {

		private Map<String, TrackingReport> mTrackingMap = new HashMap<>();
		private List<NonLinearCreative> mNonLinearCreatives = new ArrayList<>();

		void clear() {

			mNonLinearCreatives = new ArrayList<>();
			mTrackingMap = new HashMap<>();
		}
	}

	/**
	 * Holds the required attribute and the finished companions of one CompanionAds block until the
	 * block closes.
	 */
	private static class CompanionAdsData {

		private String mRequired;
		private List<CompanionCreative> mCompanions = new ArrayList<>();

		void clear() {

			mRequired = null;
			mCompanions = new ArrayList<>();
		}
	}

	/**
	 * Scratch state for an IconClickFallbackImage. A non-empty property list is what marks a
	 * fallback image as open, and that steers StaticResource and AltText data here.
	 */
	private static class IconClickFallbackImageData {

		private List<VASTProperty> mProperties = new ArrayList<>();
		private Resource mResource = null;
		private String mStaticResourceCreativeType;
		private String mAltText;

		void clear() {

			mProperties = new ArrayList<>();
			mResource = null;
			mStaticResourceCreativeType = null;
			mAltText = null;
		}
	}

	/**
	 * Scratch state for an Icon. A non-empty property list marks an Icon as open, so resource,
	 * click-through and tracking elements go here instead of to the creative.
	 */
	private static class IconData {

		private List<Resource> mResources = new ArrayList<>();
		private List<VASTProperty> mProperties = new ArrayList<>();
		private String mClickThroughUrl;
		private String mStaticResourceCreativeType;
		private boolean mHTMLResourceEncoded;
		private List<String> mClickTrackings = new ArrayList<>();
		private List<IconClickFallbackImage> mClickFallbackImages = new ArrayList<>();
		private List<String> mViewTrackings = new ArrayList<>();

		void clear() {

			mProperties = new ArrayList<>();
			mResources = new ArrayList<>();
			mClickThroughUrl = null;
			mStaticResourceCreativeType = null;
			mClickTrackings = new ArrayList<>();
			mClickFallbackImages = new ArrayList<>();
			mViewTrackings = new ArrayList<>();
			mHTMLResourceEncoded = false;
		}
	}

	/**
	 * Scratch state for a Creative and its current Linear, NonLinear or Companion element. clear
	 * runs after each such element closes and keeps the Creative-level values: ids, sequence,
	 * universal ad ids and creative extensions. clearAll runs when the Creative itself closes and
	 * resets those too.
	 */
	static class CreativeData {

		String mId;
		int mSequence;
		String mAdvertId;
		List<VASTProperty> mUniversalAdIds = new ArrayList<>();
		private String mUniversalAdIdRegistry;
		List<IndustryIcon> mIcons = new ArrayList<>();
		XmlNode mExtensions;
		XmlNode mCompanionExtensions;
		private List<XmlNode> mExtensionStack = new ArrayList<>();
		/**
		 * Extension nodes opened inside a CompanionAds block. pop drains it and it is never
		 * replaced.
		 */
		private final List<XmlNode> mCompanionExtensionStack = new ArrayList<>();
		private String mICSource;

		private String mClickThroughUrl;
		private List<String> mClickThroughTrackings = new ArrayList<>();
		private List<String> mClickThroughCustoms  = new ArrayList<>();
		/**
		 * Collects the HTML, IFrame and static resources of the current NonLinear or Companion
		 * element.
		 */
		private List<Resource> mNonlinearResources = new ArrayList<>();

		private boolean mHTMLResourceEncoded;
		private String mStaticResourceCreativeType;
		private String mTrackingEvent;

		/**
		 * Tracking reports of the current Linear or Companion, keyed by event name; progress
		 * events are keyed by progress plus their offset.
		 */
		Map<String, TrackingReport> mTrackingMap = new HashMap<>();
		TrackingReport mInteractiveTracking;

		String mDuration;
		String mAltText;

		String mSkipOffset;
		VASTProperty mAdParameters;
		String mCurrentAssetUri;
		List<VASTProperty> mProperties = new ArrayList<>();

		void clear() {

			mClickThroughUrl = null;
			mClickThroughTrackings = new ArrayList<>();
			mClickThroughCustoms  = new ArrayList<>();
			mNonlinearResources = new ArrayList<>();
			mDuration = null;
			mTrackingMap = new HashMap<>();
			mInteractiveTracking = null;
			mIcons = new ArrayList<>();
			mCurrentAssetUri = null;
			mSkipOffset = null;
			mAdParameters = null;
			mStaticResourceCreativeType = null;
			mTrackingEvent = null;
			mHTMLResourceEncoded = false;
			mAltText = null;
			mCompanionExtensions = null;
			mICSource = null;
			mProperties = new ArrayList<>();
		}

		void clearAll() {

			mAdvertId = null;
			mId = null;
			mSequence = 0;
			mUniversalAdIds = new ArrayList<>();
			mUniversalAdIdRegistry = null;
			mExtensionStack = new ArrayList<>();
			mExtensions = null;
			clear();
		}
	}

	/**
	 * Receives the pull-parser events and assembles the model objects. One instance serves one
	 * parse and is then passed to AnalyticPayload.
	 */
	public static class AnalyticHandler {

		private final AnalyticBroker mBroker;
		private final boolean mNormaliseAdBreaks;

		public final List<AdBreak> mLinearAdBreaks = new ArrayList<>();
		public final List<AdBreak> mNonLinearAdBreaks = new ArrayList<>();
		public final List<AdBreak> mDisplayAdBreaks = new ArrayList<>();

		/**
		 * Set by each text event and reset to null after every end tag. A closing handler
		 * therefore sees only text that arrived since the previous closing tag, and getCharacters
		 * trims it.
		 */
		private String mCharacters;

		private boolean mIsVmap;
		/**
		 * Starts true and turns false only when the VAST version check fails, which also ends the
		 * parse loop.
		 */
		private boolean mIsValidVAST = true;

		/**
		 * While either of the two extension flags is set, every element is captured as an XmlNode
		 * instead of being interpreted.
		 */
		private boolean mProcessingAdvertExtensions;
		private boolean mProcessingCreativeExtensions;
		/**
		 * True between the start and end of CompanionAds. Together with a COMPANION creative type,
		 * it sends creative extensions to the companion stack.
		 */
		private boolean mProcessingInnerCreativeExtensions;
		/**
		 * Latest early-return time taken from a discarded ad break; 0 when there is none.
		 */
		private long mEarlyReturn;
		final StreamData mStreamData = new StreamData();
		final AdbreakData mAdbreakData = new AdbreakData();
		final AdvertData mAdvertData = new AdvertData();
		final NonLinearAdsData mNonLinearAdsData = new NonLinearAdsData();
		final CreativeData mCreativeData = new CreativeData();
		final CompanionAdsData mCompanionAdsData = new CompanionAdsData();
		final IconData mIconData = new IconData();
		final IconClickFallbackImageData mIconClickFallbackImageData = new IconClickFallbackImageData();

		AnalyticHandler(AnalyticBroker broker, boolean normaliseAdBreaks) {

			mCharacters = null;

			mBroker = broker;
			mNormaliseAdBreaks = normaliseAdBreaks;
		}

		/**
		 * Outside extension capture, the tag is tried first against the VMAP and velnodex cases
		 * and then against the VAST cases. The names do not overlap, so at most one case acts.
		 */
		void onStartElement(String tag, HashMap<String, String> attributes) {

			if (mProcessingAdvertExtensions || mProcessingCreativeExtensions) {

				parseOnStartExtensionElement(tag, attributes);

			} else {

				switch (tag) {

					case "vmap:VMAP":
						mIsVmap = true;
						break;

					case "vmap:AdBreak":
						mAdbreakData.mBreakType = AdBreak.getBreakTypeFromString(attributes.get("breakType"));

						// The fallback given to timeStringtoMillis is -1 for linear breaks and 0
						// otherwise. If a discarded linear break ends up with a start of -1,
						// checkParseErrorOnEndVmapAdBreak reports an invalid start time.
						int defaultTimeOffset = (mAdbreakData.mBreakType == AdBreak.BreakType.LINEAR) ? -1 : 0;
						mAdbreakData.mTimeOffset = attributes.get("timeOffset");
						mAdbreakData.mStart = ConversionUtils.timeStringtoMillis(mAdbreakData.mTimeOffset, defaultTimeOffset);
						mAdbreakData.mIdentifier = attributes.get("breakId");
						break;

					case "vmap:Tracking":
						mAdbreakData.mTrackingEvent = attributes.get("event");
						break;

					case "velnodex:AdBreak":
						parseOnStartVelnodexAdBreak(attributes);
						break;

					case "velnodex:Stream":
						parseOnStartVelnodexStream(attributes);
						break;

					default:

						break;
				}

				switch (tag) {

					case "VAST":

						// For example, version 4.1 compares below 4.2. An error naming both
						// versions is then recorded and mIsValidVAST turns false, which ends the
						// loop in parse.
						final String version = attributes.get("version");
						if (!checkValidVersion(version)) {

							YoLog.e(Constant.getLogTag(),  "Invalid or missing VAST version; is AV tag defined?");

							mBroker.getParsingErrorsList().add(new ParsingErrors.Error(
									null, "Incorrect VAST version", "Version is " + version + ", expected >= " + mMinVASTVersion.get()));

							mIsValidVAST = false;
						}
						break;

					case "AdWrapper":
						parseOnStartAdWrapper(attributes);
						break;

					case "Ad":
						parseOnStartAd(attributes);
						break;

					case "Creative":
						parseOnStartCreative(attributes);
						break;

					case "Extensions":
						// Opens the advert extension stack with the Extensions root. Captured
						// Extension children are attached to it, and it becomes the advert's
						// extensions when it closes.
						mAdvertData.mExtensionStack.add(new XmlNode(tag, attributes));
						break;

					case "Pricing":
						parseOnStartPricing(attributes);
						break;

					case "Category":
						mAdvertData.mCategoryAuthority = attributes.get("authority");
						break;

					case "Survey":
						mAdvertData.mSurveyType = attributes.get("type");
						break;

					case "AdSystem":
						mAdvertData.mAdSystemVersion = attributes.get("version");
						break;

					case "Verification":
						mAdvertData.mVerificationVendor = attributes.get("vendor");
						break;

					case "Advertiser":
						mAdvertData.mAdvertiserId = attributes.get("id");
						break;

					case "Linear":
						mAdvertData.mCurrentCreativeType = CreativeType.LINEAR;
						// skipoffset is kept as raw text for LinearCreative to read.
						mCreativeData.mSkipOffset = attributes.get("skipoffset");
						break;

					case "NonLinearAds":
						mAdvertData.mCurrentCreativeType = CreativeType.NONLINEAR;
						break;

					case "NonLinear":
						populateNonLinearPropertyList(attributes);
						break;

					case "IconClickFallbackImage":
						populateIconClickFallbackImagePropertyList(attributes);
						break;

					case "Icon":
						populateIconPropertyList(attributes);
						break;

					case "CompanionAds":
						mAdvertData.mCurrentCreativeType = CreativeType.COMPANION;
						mCompanionAdsData.mRequired = attributes.get("required");
						// Companion-scoped extension routing stays on until CompanionAds closes.
						mProcessingInnerCreativeExtensions = true;
						break;

					case "Companion":
						populateCompanionPropertyList(attributes);
						break;

					case "CreativeExtensions":
						addToCreativeExtensionStack(new XmlNode(tag, attributes));
						break;

					case "Extension":
						parseOnStartExtension(tag, attributes);
						break;

					case "CreativeExtension":
						parseOnStartCreativeExtension(tag, attributes);
						break;

					case "AdParameters":
						// Creates the property here so that the AdParameters end case can set its
						// text; that end case depends on this start having run.
						mCreativeData.mAdParameters = new VASTProperty("AdParameters", null, "xmlEncoded", attributes.get("xmlEncoded"));
						break;

					case "UniversalAdId":
						mCreativeData.mUniversalAdIdRegistry = attributes.get("idRegistry");
						break;

					case "Tracking":
						parseOnStartTracking(attributes);
						break;

					case "JavaScriptResource":
						mAdvertData.mVerificationApiFramework = attributes.get("apiFramework");
						mAdvertData.mVerificationBrowserOptional = attributes.get("browserOptional");
						break;

					case "InteractiveCreativeFile":
						populateInteractiveCreativePropertyList(attributes);
						break;

					case "StaticResource":
						parseOnStartStaticResource(attributes);
						break;

					case "HTMLResource":
						parseOnStartHtmlResource(attributes);
						break;

					case "ExecutableResource":
						mAdvertData.mVerificationApiFramework = attributes.get("apiFramework");
						mAdvertData.mVerificationResourceType = attributes.get("type");
						break;

					default:

						// Unhandled XML element
						break;
				}
			}
		}

		void onTextData(String text) {

			mCharacters = text;

			if (mProcessingAdvertExtensions || mProcessingCreativeExtensions) {

				parseOnTextDataForExtensions();
			}
		}

		/**
		 * Closing tags turn scratch state into finished objects. mCharacters is cleared at the end
		 * of every closing tag, whether or not it was captured.
		 */
		void onEndElement(String tag) {

			if (mProcessingAdvertExtensions || mProcessingCreativeExtensions) {

				parseOnEndExtensionElement(tag);

			} else {

				switch (tag) {

					case "vmap:AdTagURI":
						mAdbreakData.mAdTagURI = getCharacters();
						break;

					case "vmap:AdBreak":
						parseOnEndVmapAdBreak();
						break;

					case "vmap:Tracking":
						parseOnEndVmapTracking();
						break;

					default:

						break;
				}

				switch (tag) {

					case "Ad":
						parseOnEndAd();
						break;

					case "AdTitle":
						parseOnEndAdTitle();
						break;

					case "Description":
						mAdvertData.mProperties.add(new VASTProperty("Description", getCharacters()));
						break;

					case "Advertiser":
						mAdvertData.mProperties.add(new VASTProperty("Advertiser", getCharacters(), "id", mAdvertData.mAdvertiserId));
						break;

					case "Pricing":
						parseOnEndPricing();
						break;

					case "Category":
						mAdvertData.mProperties.add(new VASTProperty("Category", getCharacters(), "authority", mAdvertData.mCategoryAuthority));
						break;

					case "AdSystem":
						mAdvertData.mProperties.add(new VASTProperty("AdSystem", getCharacters(), "version", mAdvertData.mAdSystemVersion));
						break;

					case "AdServingId":
						mAdvertData.mProperties.add(new VASTProperty("AdServingId", getCharacters()));
						break;

					case "Impression":
						parseOnEndImpression(tag);
						break;

					case "Survey":
							mAdvertData.mProperties.add(new VASTProperty("Survey", getCharacters(), "type", mAdvertData.mSurveyType));
						break;

					case "NonLinearAds":
						// Wraps this block's tracking map and creatives. clear then assigns new
						// containers and leaves the wrapped ones untouched.
						mAdvertData.mNonLinearAds = new NonLinearAds(mNonLinearAdsData.mTrackingMap, mNonLinearAdsData.mNonLinearCreatives);
						mNonLinearAdsData.clear();
						break;

					case "Linear":
						parseOnEndLinear();
						break;

					case "NonLinear":
						parseOnEndNonLinear();
						break;

					case "Icon":
						parseOnEndIcon();
						break;

					case "Companion":
						parseOnEndCompanion();
						break;

					case "CompanionAds":
						mAdvertData.mCompanionAds = new CompanionAds(mCompanionAdsData.mRequired, mCompanionAdsData.mCompanions);
						mProcessingInnerCreativeExtensions = false;
						mCompanionAdsData.clear();
						break;

					case "IconClickFallbackImage":
						parseOnEndIconClickFallbackImage();
						break;

					case "AltText":
						// Alternate text goes to an open fallback image when one has properties,
						// and otherwise to the creative.
						if (!mIconClickFallbackImageData.mProperties.isEmpty()) {

							mIconClickFallbackImageData.mAltText = getCharacters();

						} else {

							mCreativeData.mAltText = getCharacters();
						}
						break;

					case "Duration":
						mCreativeData.mDuration = getCharacters();
						break;

					case "AdParameters":
						mCreativeData.mAdParameters.setValue(getCharacters());
						break;

					case "IconClickThrough":
						mIconData.mClickThroughUrl = getCharacters();
						break;

					case "IconClickTracking":
						parseOnEndIconClickTracking();
						break;

					case "IconViewTracking":
						parseOnEndIconViewTracking();
						break;

					case "ClickThrough":
					// All three click-through kinds share one field. Only one creative element is
					// open at a time, and each builder reads the field when its element closes.
					case "NonLinearClickThrough":
					case "CompanionClickThrough":

						mCreativeData.mClickThroughUrl = getCharacters();
						break;

					case "ClickTracking":
						parseOnEndClickTracking();
						break;

					case "CompanionClickTracking":
						parseOnEndCompanionClickTracking();
						break;

					case "NonLinearClickTracking":
						parseOnEndNonLinearClickTracking();
						break;

					case "CustomClick":
						parseOnEndCustomClick();
						break;

					case "HTMLResource":
						parseOnEndHtmlResource();
						break;

					case "IFrameResource":
						parseOnEndIFrameResource();
						break;

					case "JavaScriptResource":
						parseOnEndJavaScriptResource();
						break;

					case "ExecutableResource":
						parseOnEndExecutableResource();
						break;

					case "StaticResource":
						parseOnEndStaticResource();
						break;

					case "InteractiveCreativeFile":
						parseOnEndInteractiveCreativeFile();
						break;

					case "MediaFile":
						parseOnEndMediaFile();
						break;

					case "Error":
						parseOnEndError(tag);
						break;

					case "Creative":
						parseOnEndCreative();
						break;

					case "UniversalAdId":
						parseOnEndUniversalAdId();
						break;

					case "Extensions":
						// Closing Extensions outside capture mode: the remaining root node becomes
						// the advert's extensions.
						pop(true, false);
						break;

					case "CreativeExtensions":
						pop(false, false);
						break;

					case "Tracking":
						parseOnEndTracking();
						break;

					case "Verification":
						parseOnEndVerification();
						break;

				case "VerificationParameters":
					mAdvertData.mVerificationParameters = getCharacters();
					break;

					case "Viewable":
					case "NotViewable":
					case "ViewUndetermined":
						parseOnEndViewableImpression(tag);
						break;

					default:

						// Unhandled XML element
						break;
				}
			}

			mCharacters = null;
		}

		private void parseOnStartVelnodexAdBreak(Map<String, String> attributes) {

			// earlyReturn and duration are treated as alternatives. When earlyReturn is non-empty,
			// the duration attribute is not read and the break duration stays 0.
			String early = attributes.get("earlyReturn");
			String duration = attributes.get("duration");

			if (!TextUtils.isEmpty(early)) {

				int millis = ConversionUtils.timeStringtoMillis(early);
				// -1 is the result treated as unreadable.
				if (millis != -1) {

					mAdbreakData.setRelativeEarlyReturn(millis);

				} else {

					YoLog.e(Constant.getLogTag(), "Invalid early return value '" +
							early + "'");
				}

			} else {

				mAdbreakData.mDuration = ConversionUtils.timeStringtoMillis(duration);

				// An unreadable duration counts as an error only for linear breaks. The error
				// carries the break identifier, so the vmap:AdBreak attributes must already have
				// been read.
				if ((AdBreak.BreakType.LINEAR == mAdbreakData.mBreakType) && (mAdbreakData.mDuration == -1)) {

					mBroker.getParsingErrorsList().add(new ParsingErrors.Error(mAdbreakData.mIdentifier, "Invalid duration", "Invalid duration: " + duration));
				}
			}

			mAdbreakData.mPosition = attributes.get("position");
		}

		private void parseOnStartVelnodexStream(Map<String, String> attributes) {

			mStreamData.mHostNode = attributes.get("urlDomain");
			mStreamData.mHostSuffix = attributes.get("urlSuffix");
			// 0 is the fallback passed for a missing or unreadable stream duration.
			mStreamData.mDuration = ConversionUtils.timeStringtoMillis(attributes.get("duration"), 0);

			if (null != mStreamData.mHostSuffix) {

				Matcher opspi = YOPSI_PATTERN.matcher(mStreamData.mHostSuffix);

				if (opspi.find()) {

					mStreamData.mSessionIdentifier = opspi.group(1);
				}
			}

			String initial = attributes.get("pdtinitial");
			String start = attributes.get("pdtstart");
			String end = attributes.get("pdtend");

			// The PDT values are parsed only when both start and end are present; otherwise
			// pdtinitial is ignored as well.
			if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {

				// The pattern has no time zone, so times are read in the device's default zone. A
				// new formatter is made per call because SimpleDateFormat is not thread-safe.
				SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);

				if (!TextUtils.isEmpty(initial)) {

					try {

						mStreamData.mPdtInitial = mSimpleDateFormat.parse(initial);

					} catch (ParseException e) {

						mStreamData.mPdtInitial = null;
					}
				}

				try {

					Date startDate = mSimpleDateFormat.parse(start);
					Date endDate = mSimpleDateFormat.parse(end);

					// An end before the start is rejected. Only the initial time is cleared, and
					// start and end keep whatever they held before.
					if (endDate.before(startDate)) {

						YoLog.w(Constant.getLogTag(), "PDT end before start for STREAM");
						mStreamData.mPdtInitial = null;

					} else {

						mStreamData.mPdtStart = startDate;
						mStreamData.mPdtEnd = endDate;
					}

				} catch (ParseException e) {

					// An unparsable start or end clears all three values.
					YoLog.w(Constant.getLogTag(), "Invalid PDT start or end for STREAM");
					mStreamData.mPdtInitial = null;
					mStreamData.mPdtStart = null;
					mStreamData.mPdtEnd = null;
				}
			}
		}

		private void parseOnStartHtmlResource(Map<String, String> attributes) {

			String encoded = attributes.get("xmlEncoded");
			// Counts as encoded for true in any letter case or for 1; anything else, including a
			// missing attribute, means not encoded.
			boolean mApiEncoded = (("true".equalsIgnoreCase(encoded)) || ("1".equals(encoded)));

			// An open Icon is recognised only through its non-empty property list.
			if (!mIconData.mProperties.isEmpty()) {

				mIconData.mHTMLResourceEncoded = mApiEncoded;

			} else {

				mCreativeData.mHTMLResourceEncoded = mApiEncoded;
			}
		}

		/**
		 * Checks the innermost context first: an open fallback image, then an open Icon, then the
		 * creative.
		 */
		private void parseOnStartStaticResource(Map<String, String> attributes) {

			if (!mIconClickFallbackImageData.mProperties.isEmpty()) {

				mIconClickFallbackImageData.mStaticResourceCreativeType = attributes.get("creativeType");

			} else if (!mIconData.mProperties.isEmpty()) {

				mIconData.mStaticResourceCreativeType = attributes.get("creativeType");

			} else {

				mCreativeData.mStaticResourceCreativeType = attributes.get("creativeType");
			}
		}

		private void parseOnStartExtension(String tag, HashMap<String, String> attributes) {

			String type = attributes.get("type");

			if (type == null) {

				type = "";
			}

			// Extensions whose type mentions com.velnodex or AdVerifications are not captured.
			// Their children are handled as ordinary VAST elements, which is how Verification data
			// inside them gets read. A missing type counts as empty, so that extension is
			// captured.
			if (!type.contains("com.velnodex") && !type.contains("AdVerifications")) {

				mProcessingAdvertExtensions = true;
				mAdvertData.mExtensionStack.add(new XmlNode(tag, attributes));
			}
		}

		private void parseOnStartCreativeExtension(String tag, HashMap<String, String> attributes) {

			// Applies the same type filter as parseOnStartExtension and pushes a captured node
			// onto the companion or creative stack.
			String type = attributes.get("type");

			if (type == null) {

				type = "";
			}

			if (!type.contains("com.velnodex") && !type.contains("AdVerifications")) {

				mProcessingCreativeExtensions = true;
				addToCreativeExtensionStack(new XmlNode(tag, attributes));
			}
		}

		/**
		 * While capturing, every element becomes a node on the stack being captured; advert
		 * capture wins if both flags are set.
		 */
		private void parseOnStartExtensionElement(String tag, HashMap<String, String> attributes) {

			if (mProcessingAdvertExtensions) {

				mAdvertData.mExtensionStack.add(new XmlNode(tag, attributes));

			} else if (mProcessingCreativeExtensions) {

				addToCreativeExtensionStack(new XmlNode(tag, attributes));
			}
		}

		private void parseOnStartCreative(Map<String, String> attributes) {

			mCreativeData.mAdvertId = attributes.get("adId");
			mCreativeData.mId = attributes.get("id");

			// When toInteger yields null, the sequence is 0.
			Integer seq = ConversionUtils.toInteger(attributes.get("sequence"));
			mCreativeData.mSequence = seq != null ? seq : 0;
		}

		private void parseOnStartTracking(Map<String, String> attributes) {

			mCreativeData.mTrackingEvent = attributes.get("event");

			// Progress events get their offset appended, so progress with offset 00:00:05 becomes
			// progress-00:00:05 and each offset gets its own tracking map entry.
			if ("progress".equals(mCreativeData.mTrackingEvent)) {

				String offset = attributes.get("offset");

				if (offset != null && !TextUtils.isEmpty(offset)) {

					mCreativeData.mTrackingEvent += "-" + offset;
				}
			}
		}

		private void parseOnStartPricing(Map<String, String> attributes) {

			String model = attributes.get("model");

			if (model != null) {

				// The model is upper-cased, so cpm becomes CPM. A missing model is stored as
				// empty, which makes parseOnEndPricing discard the property.
				mAdvertData.mPricingModel = model.toUpperCase();

			} else {

				mAdvertData.mPricingModel = "";
			}

			mAdvertData.mPricingCurrency = attributes.get("currency");
		}

		private void parseOnStartAd(Map<String, String> attributes) {

			mAdvertData.mId = attributes.get("id");

			Integer seq = ConversionUtils.toInteger(attributes.get("sequence"));
			mAdvertData.mSequence = seq != null ? seq : 0;

			mAdvertData.mAdType = attributes.get("adType");

			// Depends on the enclosing vmap:AdBreak start having set the break type. mNonLinear
			// was reset to false by the previous clear.
			if (mAdbreakData.mBreakType != AdBreak.BreakType.LINEAR) {

				mAdvertData.mNonLinear = true;
			}
		}

		/**
		 * Each new AdWrapper becomes the top-level wrapper and takes the previous one as its
		 * child, so wrappers A then B give B with child A. Missing or empty attributes become
		 * empty strings.
		 */
		private void parseOnStartAdWrapper(Map<String, String> attributes) {

			String wrapperId = attributes.get("id");
			if (TextUtils.isEmpty(wrapperId)) {

				wrapperId = "";
			}

			String creativeId = attributes.get("creativeId");
			if (TextUtils.isEmpty(creativeId)) {

				creativeId = "";
			}

			String mAdSystem = attributes.get("AdSystem");
			if (TextUtils.isEmpty(mAdSystem)) {

				mAdSystem = "";
			}

			AdvertWrapper wrapper = new AdvertWrapper(wrapperId, creativeId, mAdSystem);

			if (null != mAdvertData.mTopLevelWrapper) {

				wrapper.setChild(mAdvertData.mTopLevelWrapper);
			}

			mAdvertData.mTopLevelWrapper = wrapper;
		}

		/**
		 * Stores non-empty text on the innermost open node of the stack being captured. The stack
		 * is chosen by the same companion rule as addToCreativeExtensionStack.
		 */
		private void parseOnTextDataForExtensions() {

			if (!TextUtils.isEmpty(getCharacters())) {

				List<XmlNode> targetStack;

				if (mProcessingAdvertExtensions) {

					targetStack = mAdvertData.mExtensionStack;

				} else if ((mAdvertData.mCurrentCreativeType == CreativeType.COMPANION) &&
						mProcessingInnerCreativeExtensions) {

					targetStack = mCreativeData.mCompanionExtensionStack;

				} else {

					targetStack = mCreativeData.mExtensionStack;
				}

				if (!targetStack.isEmpty()) {

					targetStack.get(targetStack.size() - 1).setInnerText(getCharacters());
				}
			}
		}

		@NonNull
		private String getCharacters() {

			// An element without text content has no characters recorded
			return mCharacters == null ? "" : mCharacters.trim();
		}

		private void parseOnEndExtensionElement(String tag) {

			if (mProcessingAdvertExtensions) {

				parseAdvertExtensionsForOnEndDefault(tag);

			} else {

				parseCreativeExtensionsForOnEndDefault(tag);
			}
		}

		private void populateIconClickFallbackImagePropertyList(Map<String, String> attributes) {

			populateIconClickFallbackImageProperty(attributes, "width");
			populateIconClickFallbackImageProperty(attributes, "height");
		}

		/**
		 * Only width and height are recorded, and only when non-empty. An image with neither
		 * leaves the list empty and so is not recognised as open.
		 */
		private void populateIconClickFallbackImageProperty(Map<String, String> attributes, String key) {

			String value = attributes.get(key);

			if (!TextUtils.isEmpty(value)) {

				mIconClickFallbackImageData.mProperties.add(new VASTProperty(key, value));
			}
		}

		/**
		 * Every non-empty attribute becomes an icon property.
		 */
		private void populateIconPropertyList(Map<String, String> attributes) {

			for(String key : attributes.keySet()) {

				populateIconProperty(attributes, key);
			}
		}

		private void populateIconProperty(Map<String, String> attributes, String key) {

			String value = attributes.get(key);

			if (!TextUtils.isEmpty(value)) {

				mIconData.mProperties.add(new VASTProperty(key, value));
			}
		}

		/**
		 * variableDuration defaults to false when it is missing or empty. This also guarantees the
		 * creative property list is non-empty, so parseOnEndLinear builds an InteractiveCreative
		 * candidate.
		 */
		private void populateInteractiveCreativePropertyList(Map<String, String> attributes) {

			populateInteractiveCreativeProperty(attributes, "apiFramework");
			populateInteractiveCreativeProperty(attributes, "type");

			if (TextUtils.isEmpty(attributes.get("variableDuration"))) {

				mCreativeData.mProperties.add(new VASTProperty("variableDuration", "false"));

			} else {

				populateInteractiveCreativeProperty(attributes, "variableDuration");
			}
		}

		private void populateInteractiveCreativeProperty(Map<String, String> attributes, String key) {

			populateCreativeProperty(attributes, key);
		}

		private void populateCreativeProperty(Map<String, String> attributes, String key) {

			String value = attributes.get(key);

			if (!TextUtils.isEmpty(value)) {

				mCreativeData.mProperties.add(new VASTProperty(key, value));
			}
		}

		private void populateNonLinearPropertyList(Map<String, String> attributes) {

			for (String key : attributes.keySet()) {

				populateNonLinearProperty(attributes, key);
			}
		}

		private void populateNonLinearProperty(Map<String, String> attributes, String key) {

			populateCreativeProperty(attributes, key);
		}

		private void populateCompanionPropertyList(Map<String, String> attributes) {

			for (String key : attributes.keySet()) {

				populateCompanionProperty(attributes, key);
			}
		}

		private void populateCompanionProperty(Map<String, String> attributes, String key) {

			populateCreativeProperty(attributes, key);
		}

		/**
		 * When the stack holds exactly two nodes, this closing tag ends the Extension: it is
		 * attached to the root and capture stops. A deeper closing tag attaches the top node to
		 * its parent only when the names match. For example, Extensions, Extension and A give a
		 * stack of three. Closing A attaches A to Extension, and closing Extension attaches it to
		 * Extensions and ends capture.
		 */
		private void parseAdvertExtensionsForOnEndDefault(String tag) {

			final int stackSize = mAdvertData.mExtensionStack.size();

			if (stackSize == 2) {

				pop(true, true);
				mProcessingAdvertExtensions = false;

			} else if ((stackSize > 0) && tag.equals(mAdvertData.mExtensionStack.get(stackSize - 1).getName())) {

				pop(true, true);
			}
		}

		/**
		 * Follows the same steps as parseAdvertExtensionsForOnEndDefault for creative extensions,
		 * on the stack chosen by the companion rule.
		 */
		private void parseCreativeExtensionsForOnEndDefault(String tag) {

			List<XmlNode> targetStack;

			if ((mAdvertData.mCurrentCreativeType == CreativeType.COMPANION) &&
					mProcessingInnerCreativeExtensions) {

				targetStack = mCreativeData.mCompanionExtensionStack;

			} else {

				targetStack = mCreativeData.mExtensionStack;
			}

			final int stackSize = targetStack.size();

			if (stackSize == 2) {

				pop(false, true);
				mProcessingCreativeExtensions = false;

			} else if ((stackSize > 0) && tag.equals(targetStack.get(stackSize - 1).getName())) {

				pop(false, true);
			}
		}

		/**
		 * A Pricing property is kept only when its text, currency and model are all non-empty.
		 */
		private void parseOnEndPricing() {

			if (!TextUtils.isEmpty(getCharacters())) {

				VASTProperty vastProperty = new VASTProperty("Pricing", getCharacters(), "currency", mAdvertData.mPricingCurrency);
				vastProperty.addAttribute("model", mAdvertData.mPricingModel);

				if (TextUtils.isEmpty(mAdvertData.mPricingCurrency) || TextUtils.isEmpty(mAdvertData.mPricingModel)) {

					YoLog.w(Constant.getLogTag(), "Discarding invalid Pricing property");

				} else {

					mAdvertData.mProperties.add(vastProperty);
				}

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty Pricing property");
			}
		}

		/**
		 * The first non-empty Impression creates the report with the break identifier and media
		 * identifier; later ones add their URLs to it.
		 */
		private void parseOnEndImpression(String tag) {

			if (!TextUtils.isEmpty(getCharacters())) {

				if (mAdvertData.mImpressions == null) {

					mAdvertData.mImpressions = new TrackingReport(tag, getCharacters(), mAdbreakData.mIdentifier, mAdvertData.getMediaIdentifier());

				} else {

					mAdvertData.mImpressions.addTrackingUrl(getCharacters());
				}

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty Impression");
			}
		}

		/**
		 * Viewable, NotViewable and ViewUndetermined each get their own report, keyed by tag name.
		 */
		private void parseOnEndViewableImpression(String tag) {

			if (!TextUtils.isEmpty(getCharacters())) {

				TrackingReport viewableImpressions = mAdvertData.mViewableImpressions.get(tag);

				if (viewableImpressions == null) {

					TrackingReport trackingReport = new TrackingReport(tag, getCharacters(), mAdbreakData.mIdentifier, mAdvertData.getMediaIdentifier());
					mAdvertData.mViewableImpressions.put(tag, trackingReport);

				} else {

					viewableImpressions.addTrackingUrl(getCharacters());
				}

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty ViewableImpression URL");
			}
		}

		/**
		 * Break-level tracking is grouped by event name with an empty media identifier. Events
		 * that TrackingReport rejects are dropped before the text is checked.
		 */
		private void parseOnEndVmapTracking() {

			if (!TrackingReport.isValidAdBreakEvent(mAdbreakData.mTrackingEvent)) {

				YoLog.d(64, Constant.getLogTag(), "Discarding invalid vmap:Tracking event");

			} else {

				if (!TextUtils.isEmpty(getCharacters())) {

					TrackingReport trackingReport = mAdbreakData.mTimelineTrackingMap.get(mAdbreakData.mTrackingEvent);

					if (trackingReport == null) {

						TrackingReport tracking = new TrackingReport(mAdbreakData.mTrackingEvent, getCharacters(), mAdbreakData.mIdentifier, "");
						mAdbreakData.mTimelineTrackingMap.put(mAdbreakData.mTrackingEvent, tracking);

					} else {

						trackingReport.addTrackingUrl(getCharacters());
					}

				} else {

					YoLog.w(Constant.getLogTag(), "Discarding empty VMAP tracking URL");
				}
			}
		}

		/**
		 * AdVerification reads the current verification fields. Events, resources and parameters
		 * are then replaced so the next Verification starts empty; the vendor is overwritten when
		 * the next Verification starts.
		 */
		private void parseOnEndVerification() {

			AdVerification adVerification = new AdVerification(mAdvertData);

			if (adVerification.isValid()) {

				mAdvertData.mAdVerifications.add(adVerification);

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding invalid AdVerification");
			}

			mAdvertData.mVerificationEvents = new HashMap<>();
			mAdvertData.mVerificationResources = new ArrayList<>();
			mAdvertData.mVerificationParameters = null;
		}

		private void parseOnEndTracking() {

			if (TextUtils.isEmpty(getCharacters())) {

				YoLog.w(Constant.getLogTag(), "Discarding empty tracking URL");

			} else {

				// The URL constructor is used only to check syntax. A malformed URL is logged,
				// recorded together with its event, and dropped.
				try {

					new URL(getCharacters());

				} catch (MalformedURLException e) {

					YoLog.w(Constant.getLogTag(), "Discarding invalid tracking URL " + getCharacters());

		            mBroker.getParsingErrorsList().add(new ParsingErrors.Error(null, "Invalid tracking URL", "Bad tracking url:" + getCharacters() + " event:" + mCreativeData.mTrackingEvent));
		            return;
				}

				Map<String, TrackingReport> mTempTrackingMap = null;

				// Verification events take priority and go to the advert, whatever creative type
				// is open. Other events are kept only when they match the open creative type; any
				// other combination is dropped without a message.
				if (TrackingReport.isValidVerificationEvent(mCreativeData.mTrackingEvent)) {

					mTempTrackingMap = mAdvertData.mVerificationEvents;

				} else {

					if ((mAdvertData.mCurrentCreativeType == CreativeType.LINEAR) &&
							(TrackingReport.isValidLinearEvent(mCreativeData.mTrackingEvent) ||
									(mCreativeData.mTrackingEvent.startsWith("progress")))) {

						mTempTrackingMap = mCreativeData.mTrackingMap;

					} else if ((mAdvertData.mCurrentCreativeType == CreativeType.LINEAR) &&
							TrackingReport.isValidInteractiveEvent(mCreativeData.mTrackingEvent)) {

						parseOnEndInteractiveTracking();

					} else if ((mAdvertData.mCurrentCreativeType == CreativeType.COMPANION) &&
							TrackingReport.isValidCompanionEvent(mCreativeData.mTrackingEvent)) {

						mTempTrackingMap = mCreativeData.mTrackingMap;

					} else if ((mAdvertData.mCurrentCreativeType == CreativeType.NONLINEAR) &&
							TrackingReport.isValidNonLinearEvent(mCreativeData.mTrackingEvent)) {

						mTempTrackingMap = mNonLinearAdsData.mTrackingMap;
					}
				}

				if (mTempTrackingMap != null) {

					parseMapForOnEndTracking(mTempTrackingMap);
				}
			}
		}

		/**
		 * All interactive events of a Linear share one report, which the first creates and the
		 * rest extend.
		 */
		private void parseOnEndInteractiveTracking() {

			if (mCreativeData.mInteractiveTracking == null) {

				mCreativeData.mInteractiveTracking = new TrackingReport(mCreativeData.mTrackingEvent, getCharacters(), mAdbreakData.mIdentifier,
						mAdvertData.getMediaIdentifier());

			} else {

				mCreativeData.mInteractiveTracking.addTrackingUrl(getCharacters());
			}
		}

		/**
		 * Entries are keyed by the full event name, but progress reports are named just progress.
		 * So progress-00:00:05 and progress-00:00:10 become two reports that are both named
		 * progress.
		 */
		private void parseMapForOnEndTracking(Map<String, TrackingReport> trackingMap) {

			TrackingReport trackingReport = trackingMap.get(mCreativeData.mTrackingEvent);

			if (trackingReport == null) {

				TrackingReport tempTracking;

				if (mCreativeData.mTrackingEvent.contains("progress")) {

					tempTracking = new TrackingReport("progress", getCharacters(), mAdbreakData.mIdentifier, mAdvertData.getMediaIdentifier());

				} else {

					tempTracking = new TrackingReport(mCreativeData.mTrackingEvent, getCharacters(), mAdbreakData.mIdentifier,
							mAdvertData.getMediaIdentifier());
				}

				trackingMap.put(mCreativeData.mTrackingEvent, tempTracking);

			} else {

				trackingReport.addTrackingUrl(getCharacters());
			}
		}

		private void parseOnEndUniversalAdId() {

			if (!TextUtils.isEmpty(getCharacters())) {

				mCreativeData.mUniversalAdIds.add(new VASTProperty("UniversalAdId", getCharacters(), "idRegistry", mCreativeData.mUniversalAdIdRegistry));

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty UniversalAdId URL");
			}
		}

		/**
		 * Universal ad ids collected on the Creative are applied to whatever the open creative
		 * type produced: the Linear, every NonLinear, or every Companion.
		 */
		private void parseOnEndCreative() {

			if ((mAdvertData.mCurrentCreativeType == CreativeType.LINEAR) && (mAdvertData.mLinearCreative != null)) {

				mAdvertData.mLinearCreative.setUniversalAdIds(mCreativeData.mUniversalAdIds);

			} else if ((mAdvertData.mCurrentCreativeType == CreativeType.NONLINEAR) && (mAdvertData.mNonLinearAds != null)) {

				for(NonLinearCreative nonLinearCreative : mAdvertData.mNonLinearAds.getNonLinearCreatives()) {

					nonLinearCreative.setUniversalAdIds(mCreativeData.mUniversalAdIds);
				}

			} else if ((mAdvertData.mCurrentCreativeType == CreativeType.COMPANION) && (mAdvertData.mCompanionAds != null)) {

				// Each companion receives the same extensions node object. By the time it is set,
				// that node also holds the local extension children merged from this companion and
				// every earlier one in the loop.
				for (CompanionCreative companionCreative : mAdvertData.mCompanionAds.getCompanions()) {

					companionCreative.setUniversalAdIds(mCreativeData.mUniversalAdIds);
					mergeExtensionsForCompanion(companionCreative);
					companionCreative.setExtensions(mCreativeData.mExtensions);
				}
			}

			mCreativeData.clearAll();
		}

		/**
		 * Creates an empty CreativeExtensions root when the Creative had none, then appends the
		 * companion's local extension children to it.
		 */
		private void mergeExtensionsForCompanion(CompanionCreative companionCreative) {

			if (companionCreative.getCompanionLocalExtensions() != null) {

				XmlNode internalCreativeExtension = companionCreative.getCompanionLocalExtensions();

				if (mCreativeData.mExtensions == null) {

					mCreativeData.mExtensions = new XmlNode("CreativeExtensions", new HashMap<>());
				}

				for (XmlNode childNode : internalCreativeExtension.getChildren()) {

					mCreativeData.mExtensions.addChild(childNode);
				}
			}
		}

		/**
		 * Error URLs are collected into one report without break or media identifiers.
		 */
		private void parseOnEndError(String tag) {

			if (!TextUtils.isEmpty(getCharacters())) {

				if (mAdvertData.mErrors == null) {

					mAdvertData.mErrors = new TrackingReport(tag, getCharacters(), "", "");

				} else {

					mAdvertData.mErrors.addTrackingUrl(getCharacters());
				}

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty Error");
			}
		}

		private void parseOnEndVmapAdBreak() {

			// Normalisation happens before the AdBreak is built, so the built break and the error
			// checks see the normalised start.
			if (mAdbreakData.mBreakType == AdBreak.BreakType.LINEAR && mNormaliseAdBreaks) {

				mAdbreakData.mStart = mBroker.normaliseAdBreakStart(mAdbreakData.mStart, mAdbreakData.mPosition);
			}

			AdBreak adBreakContainer = new AdBreak(mAdbreakData.mStart, mAdbreakData.mDuration,
					mAdbreakData.mPosition, mAdbreakData.mTimelineTrackingMap, mAdbreakData.mBreakType,
					mAdbreakData.mIdentifier, null, mAdbreakData.mAdTagURI);

			if (!mAdbreakData.mAdverts.isEmpty()) {

				adBreakContainer.setAdverts(mAdbreakData.mAdverts);
			}

			// isValid is asked only after postParse has run with the broker.
			adBreakContainer.postParse(mBroker);

			if (adBreakContainer.isValid()) {

				switch (adBreakContainer.getAdBreakType()) {

					case LINEAR:

						mLinearAdBreaks.add(adBreakContainer);
						break;

					case NONLINEAR:

						mNonLinearAdBreaks.add(adBreakContainer);
						break;

					case DISPLAY:

						mDisplayAdBreaks.add(adBreakContainer);
						break;

					default:

						// Unhandled AdBreak break type
						break;
				}

			} else {

				// A rejected break that has an early-return time is not recorded as an error. Its
				// time is stored on the handler instead, replacing any earlier one.
				if (mAdbreakData.mEarlyReturn != 0) {

					mEarlyReturn = mAdbreakData.mEarlyReturn;

				} else {

					YoLog.w(Constant.getLogTag(), "Discarding empty ad break");
					checkParseErrorOnEndVmapAdBreak(adBreakContainer);
				}
			}

			mAdbreakData.clear();
		}

		/**
		 * Only linear breaks are checked. It reads the identifier and timeOffset from the scratch
		 * data, so it must run before mAdbreakData.clear().
		 */
		private void checkParseErrorOnEndVmapAdBreak(AdBreak adBreakContainer) {

			if (AdBreak.BreakType.LINEAR == adBreakContainer.getAdBreakType()) {

				if (adBreakContainer.getStart() == -1) {

					mBroker.getParsingErrorsList().add(new ParsingErrors.Error(mAdbreakData.mIdentifier, "Invalid start time", "Invalid start time: " + mAdbreakData.mTimeOffset));
				}

				if ((adBreakContainer.getAdverts().isEmpty()) &&
						(adBreakContainer.getTrackingMap().isEmpty())) {

					mBroker.getParsingErrorsList().add(new ParsingErrors.Error(
							mAdbreakData.mIdentifier, "No adverts or tracking", "Empty ad break at offset: " + mAdbreakData.mTimeOffset + ")"));
				}
			}
		}

		/**
		 * An invalid advert adds at most one parse error. In a linear break that error is a
		 * missing linear creative when there is none; otherwise it is an empty media identifier.
		 */
		private void parseOnEndAd() {

			Advert advert = new Advert(mAdvertData);

			if (advert.isValid()) {

				mAdbreakData.mAdverts.add(advert);

			} else {

				YoLog.w(Constant.getLogTag(), "Invalid advert, discarding (" + mAdvertData.mId + ")");

				if (!mAdvertData.mNonLinear && (mAdvertData.mLinearCreative == null)) {

					mBroker.getParsingErrorsList().add(new ParsingErrors.Error(null, "Missing Linear Creative"));

				} else if (TextUtils.isEmpty(advert.getMediaIdentifier())) {

					mBroker.getParsingErrorsList().add(new ParsingErrors.Error(null, "Velnodex media Id not found", "Velnodex media Id not found: " + mAdvertData.mId));
				}
			}

			mAdvertData.clear();
		}

		/**
		 * The title is recorded even when it is empty.
		 */
		private void parseOnEndAdTitle() {

			final String adTitle = getCharacters();

			mAdvertData.mProperties.add(new VASTProperty("AdTitle", adTitle));

			if ("filler".equals(adTitle)) {

				mAdvertData.mFiller = true;
			}
		}

		private void parseOnEndInteractiveCreativeFile() {

			mCreativeData.mICSource = getCharacters();
		}

		private void parseOnEndMediaFile() {

			mCreativeData.mCurrentAssetUri = getCharacters();
		}

		/**
		 * ExecutableResource and JavaScriptResource each need two attributes from their start tag.
		 * Those attribute fields are reset afterwards whether or not a property was added.
		 */
		private void parseOnEndExecutableResource() {

			if ((mAdvertData.mVerificationApiFramework != null) && (mAdvertData.mVerificationResourceType != null)) {

				VASTProperty vastProperty = new VASTProperty("ExecutableResource", getCharacters(), "apiFramework", mAdvertData.mVerificationApiFramework);
				vastProperty.addAttribute("type", mAdvertData.mVerificationResourceType);

				mAdvertData.mVerificationResources.add(vastProperty);
			}

			mAdvertData.mVerificationApiFramework = null;
			mAdvertData.mVerificationResourceType = null;
		}

		private void parseOnEndJavaScriptResource() {

			if ((mAdvertData.mVerificationApiFramework != null) && (mAdvertData.mVerificationBrowserOptional != null)) {

				VASTProperty vastProperty = new VASTProperty("JavaScriptResource", getCharacters(), "apiFramework", mAdvertData.mVerificationApiFramework);
				vastProperty.addAttribute("browserOptional", mAdvertData.mVerificationBrowserOptional);

				mAdvertData.mVerificationResources.add(vastProperty);
			}

			mAdvertData.mVerificationApiFramework = null;
			mAdvertData.mVerificationBrowserOptional = null;
		}

		private void parseOnEndHtmlResource() {

			if (!mIconData.mProperties.isEmpty()) {

				mIconData.mResources.add(new Resource(getCharacters(), mIconData.mHTMLResourceEncoded));

			} else {

				mCreativeData.mNonlinearResources.add(new Resource(getCharacters(), mCreativeData.mHTMLResourceEncoded));
			}
		}

		private void parseOnEndIFrameResource() {

			if (!mIconData.mProperties.isEmpty()) {

				mIconData.mResources.add(new Resource(getCharacters()));

			} else {

				mCreativeData.mNonlinearResources.add(new Resource(getCharacters()));
			}
		}

		/**
		 * Valid resources return early; invalid ones in any context fall through to the warning.
		 */
		private void parseOnEndStaticResource() {

			if (!mIconClickFallbackImageData.mProperties.isEmpty()) {

				Resource resource = new Resource(getCharacters(), mIconClickFallbackImageData.mStaticResourceCreativeType);

				if (resource.isValid()) {

					mIconClickFallbackImageData.mResource = resource;
					return;
				}

			} else if (!mIconData.mProperties.isEmpty()) {

				Resource resource = new Resource(getCharacters(), mIconData.mStaticResourceCreativeType);

				if (resource.isValid()) {

					mIconData.mResources.add(resource);
					return;
				}

			} else {

				Resource resource = new Resource(getCharacters(), mCreativeData.mStaticResourceCreativeType);

				if (resource.isValid()) {

					mCreativeData.mNonlinearResources.add(resource);
					return;
				}
			}

			YoLog.w(Constant.getLogTag(), "Discarding invalid StaticResource");
		}

		/**
		 * Without a ClickThrough URL, the click trackings are dropped and only the custom clicks
		 * are kept. For example, a ClickTracking plus a CustomClick give VideoClicks(null, null,
		 * customs), and no click data at all gives null.
		 */
		private void parseOnEndLinear() {

			VideoClicks videoClicks = null;

			if (!TextUtils.isEmpty(mCreativeData.mClickThroughUrl) ||
					!mCreativeData.mClickThroughCustoms.isEmpty()) {

				if (TextUtils.isEmpty(mCreativeData.mClickThroughUrl)) {

					videoClicks = new VideoClicks(
							null, null, mCreativeData.mClickThroughCustoms);

				} else {

					videoClicks = new VideoClicks(
							mCreativeData.mClickThroughUrl, mCreativeData.mClickThroughTrackings,
							mCreativeData.mClickThroughCustoms);
				}
			}

			InteractiveCreative interactiveCreative = null;

			// Within a Linear, only InteractiveCreativeFile fills this list, so a non-empty list
			// means one was present.
			if (!mCreativeData.mProperties.isEmpty()) {

				final InteractiveCreative interactiveCreativeCandidate = new InteractiveCreative(
						mCreativeData.mICSource, mCreativeData.mProperties, mBroker, mCreativeData.mInteractiveTracking);

				if (interactiveCreativeCandidate.isValid()) {

					interactiveCreative = interactiveCreativeCandidate;

				} else {

					YoLog.w(Constant.getLogTag(), "Discarding invalid InteractiveCreative");
				}
			}

			// An invalid Linear is dropped and any earlier one is kept. clear keeps the
			// Creative-level values for parseOnEndCreative.
			LinearCreative linearCreative = new LinearCreative(mCreativeData, videoClicks, interactiveCreative, mBroker);

			if (linearCreative.isValid()) {

				mAdvertData.mLinearCreative = linearCreative;

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding invalid LinearCreative");
			}

			mCreativeData.clear();
		}

		/**
		 * Click trackings are kept only when a NonLinearClickThrough URL is present. The creative
		 * takes the Ad's non-linear flag before joining the block's list.
		 */
		private void parseOnEndNonLinear() {
			
			VideoClicks videoClicks = null;
			
			if (!TextUtils.isEmpty(mCreativeData.mClickThroughUrl)) {
				
				videoClicks = new VideoClicks(mCreativeData.mClickThroughUrl, mCreativeData.mClickThroughTrackings, null);
			}
			
			NonLinearCreative nonLinearCreative = new NonLinearCreative(mCreativeData, videoClicks, mCreativeData.mNonlinearResources, mBroker);
			
			if (nonLinearCreative.isValid()) {

				nonLinearCreative.setNonLinear(mAdvertData.mNonLinear);
				mNonLinearAdsData.mNonLinearCreatives.add(nonLinearCreative);

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding invalid NonLinear");
			}

			mCreativeData.clear();
		}

		private void parseOnEndNonLinearClickTracking() {

			if (!TextUtils.isEmpty(getCharacters())) {

				mCreativeData.mClickThroughTrackings.add(getCharacters());

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty Nonlinear click tracking URL");
			}
		}

		/**
		 * View trackings fill the third VideoClicks slot here, and without an IconClickThrough the
		 * click trackings are dropped.
		 */
		private void parseOnEndIcon() {

			VideoClicks videoClicks = null;

			if (!TextUtils.isEmpty(mIconData.mClickThroughUrl) || !mIconData.mViewTrackings.isEmpty()) {

				if (TextUtils.isEmpty(mIconData.mClickThroughUrl)) {

					videoClicks = new VideoClicks(
							null, null, mIconData.mViewTrackings);

				} else {

					videoClicks = new VideoClicks(
							mIconData.mClickThroughUrl, mIconData.mClickTrackings,
							mIconData.mViewTrackings);
				}
			}
			
			IndustryIcon industryIcon = new IndustryIcon(mIconData.mProperties, mIconData.mResources, videoClicks,
					mIconData.mClickFallbackImages, mBroker);
			
			if (industryIcon.isValid()) {

				mCreativeData.mIcons.add(industryIcon);

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding invalid Icon");
			}

			mIconData.clear();
		}

		/**
		 * The built image joins the open Icon, and clearing its properties ends the fallback-image
		 * context.
		 */
		private void parseOnEndIconClickFallbackImage() {

			IconClickFallbackImage iconClickFallbackImage = new IconClickFallbackImage(mIconClickFallbackImageData.mProperties,
					mIconClickFallbackImageData.mAltText, mIconClickFallbackImageData.mResource);

			if (iconClickFallbackImage.isValid()) {

				mIconData.mClickFallbackImages.add(iconClickFallbackImage);

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding invalid IconClickFallbackImage");
			}

			mIconClickFallbackImageData.clear();
		}

		/**
		 * Uses the same click rules as a NonLinear. The creative's tracking map goes to the
		 * companion before clear replaces it.
		 */
		private void parseOnEndCompanion() {

			VideoClicks videoClicks = null;
			
			if (!TextUtils.isEmpty(mCreativeData.mClickThroughUrl)) {

				videoClicks = new VideoClicks(mCreativeData.mClickThroughUrl, mCreativeData.mClickThroughTrackings, null);
			}
			
			CompanionCreative companion = new CompanionCreative(mCreativeData, videoClicks,
					mCreativeData.mNonlinearResources, mCreativeData.mTrackingMap, mBroker);
			
			if (companion.isValid()) {

				companion.setNonLinear(mAdvertData.mNonLinear);
				mCompanionAdsData.mCompanions.add(companion);

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding invalid Companion");
			}

			mCreativeData.clear();
		}

		private void parseOnEndIconClickTracking() {

			if (!TextUtils.isEmpty(getCharacters())) {

				mIconData.mClickTrackings.add(getCharacters());

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty Icon click tracking URL");
			}
		}

		private void parseOnEndIconViewTracking() {

			if (!TextUtils.isEmpty(getCharacters())) {

				mIconData.mViewTrackings.add(getCharacters());

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty Icon view tracking URL");
			}
		}

		private void parseOnEndClickTracking() {

			if (!TextUtils.isEmpty(getCharacters())) {

				mCreativeData.mClickThroughTrackings.add(getCharacters());

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty click tracking URL");
			}
		}

		private void parseOnEndCompanionClickTracking() {

			if (!TextUtils.isEmpty(getCharacters())) {

				mCreativeData.mClickThroughTrackings.add(getCharacters());

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty Companion click tracking URL");
			}
		}

		private void parseOnEndCustomClick() {

			if (!TextUtils.isEmpty(getCharacters())) {

				mCreativeData.mClickThroughCustoms.add(getCharacters());

			} else {

				YoLog.w(Constant.getLogTag(), "Discarding empty custom click URL");
			}
		}

		/**
		 * Removes the top node of the chosen stack. A nested call attaches it to the node beneath,
		 * so the stack needs at least two nodes. A final call stores it as the advert, companion
		 * or creative extensions. The creative stack is chosen by the same companion rule as
		 * addToCreativeExtensionStack.
		 */
		private void pop(boolean advertExtensions, boolean nestedCall) {

			List<XmlNode> advertExtensionsStack;

			if (advertExtensions) {

				advertExtensionsStack = mAdvertData.mExtensionStack;

			} else {

				if ((mAdvertData.mCurrentCreativeType == CreativeType.COMPANION) &&
						mProcessingInnerCreativeExtensions) {

					advertExtensionsStack = mCreativeData.mCompanionExtensionStack;

				} else {

					advertExtensionsStack = mCreativeData.mExtensionStack;
				}
			}

			final int stackSize = advertExtensionsStack.size();
			final XmlNode poppedNode = advertExtensionsStack.get(stackSize - 1);

			advertExtensionsStack.remove(stackSize - 1);

			if (nestedCall) {

				advertExtensionsStack.get((stackSize - 2)).addChild(poppedNode);

			} else {

				if (advertExtensions) {

					mAdvertData.mExtensions = poppedNode;

				} else {

					if ((mAdvertData.mCurrentCreativeType == CreativeType.COMPANION) &&
							mProcessingInnerCreativeExtensions) {

						mCreativeData.mCompanionExtensions = poppedNode;

					} else {

						mCreativeData.mExtensions = poppedNode;
					}
				}
			}
		}

		/**
		 * Nodes go to the companion stack only while a CompanionAds block is open and the creative
		 * type is COMPANION; otherwise they go to the creative stack.
		 */
		private void addToCreativeExtensionStack(XmlNode creativeExtensionNode) {

			if ((mAdvertData.mCurrentCreativeType == CreativeType.COMPANION) &&
					mProcessingInnerCreativeExtensions) {

				mCreativeData.mCompanionExtensionStack.add(creativeExtensionNode);

			} else {

				mCreativeData.mExtensionStack.add(creativeExtensionNode);
			}
		}

		/**
		 * A version that the Version constructor rejects with IllegalArgumentException counts as
		 * invalid. Otherwise it must compare at least equal to the minimum, so 4.2 passes.
		 */
		private static boolean checkValidVersion(String version) {

			try {

				return new Version(version).compareTo(mMinVASTVersion) >= 0;

			} catch (IllegalArgumentException e) {

				return false;
			}
		}

		/**
		 * Stays 0 unless an ad break with an early-return time was discarded; the last such break
		 * wins.
		 */
		public long getEarlyReturn() {

			return mEarlyReturn;
		}

		public StreamData getStreamData() {

			return mStreamData;
		}
	}
}
