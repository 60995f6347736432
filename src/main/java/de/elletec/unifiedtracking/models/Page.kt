/*
 * Defines the serializable page record used for tracking. A Page has one required page type and
 * two optional parts, content and traffic source. kotlinx.serialization converts it to and from a
 * format such as Json. The nested Type enum fixes the set of allowed page-type strings. Each
 * constant's @SerialName is what appears in the output, and its value property holds the same text
 * as an ordinary property. On encoding, the generated serializer writes the type by serial name
 * and nests content and traffic_source. Decoding matches each incoming string back to its
 * constant.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer writes three keys: "type", "content" and "traffic_source". Only
 * trafficSource is renamed, so its Kotlin name never appears in the output. type has no default,
 * so decoding input without it throws a MissingFieldException, while a missing content or
 * traffic_source decodes to null. Json's default encodeDefaults is false, so null properties left
 * at their defaults are omitted: Page(Type.MusicPagetypeAlbum) encodes as
 * {"type":"rri:music:pagetype:album"}. Content and TrafficSource need serializers of their own for
 * this class to compile. As a data class, its equals, hashCode and copy cover all three
 * properties.
 */
@Serializable
data class Page(
    val type: Type,
    val content: Content? = null,
    @SerialName("traffic_source")
    val trafficSource: TrafficSource? = null
) {
    @Serializable
    enum class Type(val value: String) {
        /**
         * Every string follows the pattern rri:<area>:pagetype:<name>, and each constant name is
         * built from it. Drop rri:, capitalise each colon-separated segment and join them, so
         * rri:audiobooks:pagetype:library becomes AudiobooksPagetypeLibrary. The same short name,
         * such as library, explore, category or info, recurs under several areas. These are
         * distinct constants, because decoding matches the full string including the area segment.
         */
        @SerialName("rri:audiobooks:pagetype:library")
        AudiobooksPagetypeLibrary("rri:audiobooks:pagetype:library"),
        @SerialName("rri:audiobooks:pagetype:explore")
        AudiobooksPagetypeExplore("rri:audiobooks:pagetype:explore"),
        @SerialName("rri:audiobooks:pagetype:audiobooksdetail")
        AudiobooksPagetypeAudiobooksdetail("rri:audiobooks:pagetype:audiobooksdetail"),
        /**
         * Groups follow the alphabetical order of the area segment: audiobooks, commercial,
         * customerdiscovery, magazine, multipurpose, music, podcast, watch. Putting a new entry
         * inside its area's group keeps that order. In Json a constant's position has no effect on
         * the output, since only the serial name is written.
         */
        @SerialName("rri:commercial:pagetype:category")
        CommercialPagetypeCategory("rri:commercial:pagetype:category"),
        @SerialName("rri:commercial:pagetype:priotickets")
        CommercialPagetypePriotickets("rri:commercial:pagetype:priotickets"),
        /**
         * Page names in the customerdiscovery area are lowercase words with no separators. The
         * constant therefore raises only the first letter of the page name: loginsuccess becomes
         * CustomerdiscoveryPagetypeLoginsuccess, not a form with a capital S.
         */
        @SerialName("rri:customerdiscovery:pagetype:login")
        CustomerdiscoveryPagetypeLogin("rri:customerdiscovery:pagetype:login"),
        @SerialName("rri:customerdiscovery:pagetype:loginsuccess")
        CustomerdiscoveryPagetypeLoginsuccess("rri:customerdiscovery:pagetype:loginsuccess"),
        @SerialName("rri:customerdiscovery:pagetype:registration")
        CustomerdiscoveryPagetypeRegistration("rri:customerdiscovery:pagetype:registration"),
        /**
         * Long page names stay one word in both the string and the constant. For example,
         * registrationemailvalidation maps to
         * CustomerdiscoveryPagetypeRegistrationemailvalidation. No capitals are inserted at word
         * boundaries the string does not mark.
         */
        @SerialName("rri:customerdiscovery:pagetype:registrationemailvalidation")
        CustomerdiscoveryPagetypeRegistrationemailvalidation("rri:customerdiscovery:pagetype:registrationemailvalidation"),
        @SerialName("rri:customerdiscovery:pagetype:registrationextendaccountinformation")
        CustomerdiscoveryPagetypeRegistrationextendaccountinformation("rri:customerdiscovery:pagetype:registrationextendaccountinformation"),
        @SerialName("rri:customerdiscovery:pagetype:registrationcaptureoriginplatform")
        CustomerdiscoveryPagetypeRegistrationcaptureoriginplatform("rri:customerdiscovery:pagetype:registrationcaptureoriginplatform"),
        @SerialName("rri:customerdiscovery:pagetype:updateaccount")
        CustomerdiscoveryPagetypeUpdateaccount("rri:customerdiscovery:pagetype:updateaccount"),
        @SerialName("rri:customerdiscovery:pagetype:logout")
        CustomerdiscoveryPagetypeLogout("rri:customerdiscovery:pagetype:logout"),
        @SerialName("rri:customerdiscovery:pagetype:logoutconfirm")
        CustomerdiscoveryPagetypeLogoutconfirm("rri:customerdiscovery:pagetype:logoutconfirm"),
        @SerialName("rri:customerdiscovery:pagetype:passwordresetinit")
        CustomerdiscoveryPagetypePasswordresetinit("rri:customerdiscovery:pagetype:passwordresetinit"),
        @SerialName("rri:customerdiscovery:pagetype:passwordresetengage")
        CustomerdiscoveryPagetypePasswordresetengage("rri:customerdiscovery:pagetype:passwordresetengage"),
        @SerialName("rri:customerdiscovery:pagetype:presale")
        CustomerdiscoveryPagetypePresale("rri:customerdiscovery:pagetype:presale"),
        @SerialName("rri:customerdiscovery:pagetype:deviceloginentercode")
        CustomerdiscoveryPagetypeDeviceloginentercode("rri:customerdiscovery:pagetype:deviceloginentercode"),
        @SerialName("rri:customerdiscovery:pagetype:oauthconsent")
        CustomerdiscoveryPagetypeOauthconsent("rri:customerdiscovery:pagetype:oauthconsent"),
        /**
         * rri:customerdiscovery:pagetype:info and rri:multipurpose:pagetype:info share their last
         * segment. Picking the wrong constant changes the area segment sent for the page, and
         * neither string decodes into the other constant.
         */
        @SerialName("rri:customerdiscovery:pagetype:info")
        CustomerdiscoveryPagetypeInfo("rri:customerdiscovery:pagetype:info"),
        @SerialName("rri:customerdiscovery:pagetype:error")
        CustomerdiscoveryPagetypeError("rri:customerdiscovery:pagetype:error"),
        @SerialName("rri:customerdiscovery:pagetype:accountmenu")
        CustomerdiscoveryPagetypeAccountmenu("rri:customerdiscovery:pagetype:accountmenu"),
        /**
         * Payment strings are one word each, so firstpayment becomes
         * CustomerdiscoveryPagetypeFirstpayment, with no capital P inside. A search of the code
         * for FirstPayment will not find it.
         */
        @SerialName("rri:customerdiscovery:pagetype:payment")
        CustomerdiscoveryPagetypePayment("rri:customerdiscovery:pagetype:payment"),
        @SerialName("rri:customerdiscovery:pagetype:firstpayment")
        CustomerdiscoveryPagetypeFirstpayment("rri:customerdiscovery:pagetype:firstpayment"),
        @SerialName("rri:customerdiscovery:pagetype:paymentfinalization")
        CustomerdiscoveryPagetypePaymentfinalization("rri:customerdiscovery:pagetype:paymentfinalization"),
        @SerialName("rri:customerdiscovery:pagetype:firstpaymentfinalization")
        CustomerdiscoveryPagetypeFirstpaymentfinalization("rri:customerdiscovery:pagetype:firstpaymentfinalization"),
        @SerialName("rri:customerdiscovery:pagetype:paymentsuccess")
        CustomerdiscoveryPagetypePaymentsuccess("rri:customerdiscovery:pagetype:paymentsuccess"),
        @SerialName("rri:customerdiscovery:pagetype:paymenterror")
        CustomerdiscoveryPagetypePaymenterror("rri:customerdiscovery:pagetype:paymenterror"),
        @SerialName("rri:customerdiscovery:pagetype:bookingerror")
        CustomerdiscoveryPagetypeBookingerror("rri:customerdiscovery:pagetype:bookingerror"),
        @SerialName("rri:customerdiscovery:pagetype:myaccount")
        CustomerdiscoveryPagetypeMyaccount("rri:customerdiscovery:pagetype:myaccount"),
        @SerialName("rri:customerdiscovery:pagetype:cancellation")
        CustomerdiscoveryPagetypeCancellation("rri:customerdiscovery:pagetype:cancellation"),
        @SerialName("rri:customerdiscovery:pagetype:cancellationcontenthighlight")
        CustomerdiscoveryPagetypeCancellationcontenthighlight("rri:customerdiscovery:pagetype:cancellationcontenthighlight"),
        @SerialName("rri:customerdiscovery:pagetype:cancellationbenefits")
        CustomerdiscoveryPagetypeCancellationbenefits("rri:customerdiscovery:pagetype:cancellationbenefits"),
        @SerialName("rri:customerdiscovery:pagetype:cancellationreasons")
        CustomerdiscoveryPagetypeCancellationreasons("rri:customerdiscovery:pagetype:cancellationreasons"),
        @SerialName("rri:customerdiscovery:pagetype:cancellationoffer")
        CustomerdiscoveryPagetypeCancellationoffer("rri:customerdiscovery:pagetype:cancellationoffer"),
        @SerialName("rri:customerdiscovery:pagetype:cancellationpriceincreasenotice")
        CustomerdiscoveryPagetypeCancellationpriceincreasenotice("rri:customerdiscovery:pagetype:cancellationpriceincreasenotice"),
        @SerialName("rri:customerdiscovery:pagetype:exceptionalcancellation")
        CustomerdiscoveryPagetypeExceptionalcancellation("rri:customerdiscovery:pagetype:exceptionalcancellation"),
        @SerialName("rri:customerdiscovery:pagetype:paymentchange")
        CustomerdiscoveryPagetypePaymentchange("rri:customerdiscovery:pagetype:paymentchange"),
        @SerialName("rri:customerdiscovery:pagetype:paymentchangefinalization")
        CustomerdiscoveryPagetypePaymentchangefinalization("rri:customerdiscovery:pagetype:paymentchangefinalization"),
        @SerialName("rri:customerdiscovery:pagetype:paymentdeletion")
        CustomerdiscoveryPagetypePaymentdeletion("rri:customerdiscovery:pagetype:paymentdeletion"),
        @SerialName("rri:customerdiscovery:pagetype:invoices")
        CustomerdiscoveryPagetypeInvoices("rri:customerdiscovery:pagetype:invoices"),
        @SerialName("rri:customerdiscovery:pagetype:prepaidcard")
        CustomerdiscoveryPagetypePrepaidcard("rri:customerdiscovery:pagetype:prepaidcard"),
        @SerialName("rri:customerdiscovery:pagetype:coderedemption")
        CustomerdiscoveryPagetypeCoderedemption("rri:customerdiscovery:pagetype:coderedemption"),
        @SerialName("rri:customerdiscovery:pagetype:cancellationretraction")
        CustomerdiscoveryPagetypeCancellationretraction("rri:customerdiscovery:pagetype:cancellationretraction"),
        @SerialName("rri:customerdiscovery:pagetype:maintenance")
        CustomerdiscoveryPagetypeMaintenance("rri:customerdiscovery:pagetype:maintenance"),
        @SerialName("rri:customerdiscovery:pagetype:paymentlock")
        CustomerdiscoveryPagetypePaymentlock("rri:customerdiscovery:pagetype:paymentlock"),
        @SerialName("rri:customerdiscovery:pagetype:writtenoff")
        CustomerdiscoveryPagetypeWrittenoff("rri:customerdiscovery:pagetype:writtenoff"),
        @SerialName("rri:customerdiscovery:pagetype:promotionredemption")
        CustomerdiscoveryPagetypePromotionredemption("rri:customerdiscovery:pagetype:promotionredemption"),
        @SerialName("rri:customerdiscovery:pagetype:productselection")
        CustomerdiscoveryPagetypeProductselection("rri:customerdiscovery:pagetype:productselection"),
        @SerialName("rri:customerdiscovery:pagetype:initialproductselection")
        CustomerdiscoveryPagetypeInitialproductselection("rri:customerdiscovery:pagetype:initialproductselection"),
        @SerialName("rri:customerdiscovery:pagetype:tvproductselection")
        CustomerdiscoveryPagetypeTvproductselection("rri:customerdiscovery:pagetype:tvproductselection"),
        @SerialName("rri:customerdiscovery:pagetype:upsellingnotice")
        CustomerdiscoveryPagetypeUpsellingnotice("rri:customerdiscovery:pagetype:upsellingnotice"),
        @SerialName("rri:customerdiscovery:pagetype:package")
        CustomerdiscoveryPagetypePackage("rri:customerdiscovery:pagetype:package"),
        @SerialName("rri:customerdiscovery:pagetype:packageallinclusive")
        CustomerdiscoveryPagetypePackageallinclusive("rri:customerdiscovery:pagetype:packageallinclusive"),
        @SerialName("rri:customerdiscovery:pagetype:productoffering")
        CustomerdiscoveryPagetypeProductoffering("rri:customerdiscovery:pagetype:productoffering"),
        @SerialName("rri:customerdiscovery:pagetype:winbackoffering")
        CustomerdiscoveryPagetypeWinbackoffering("rri:customerdiscovery:pagetype:winbackoffering"),
        @SerialName("rri:customerdiscovery:pagetype:winbackofferingsuccess")
        CustomerdiscoveryPagetypeWinbackofferingsuccess("rri:customerdiscovery:pagetype:winbackofferingsuccess"),
        @SerialName("rri:customerdiscovery:pagetype:discountoffering")
        CustomerdiscoveryPagetypeDiscountoffering("rri:customerdiscovery:pagetype:discountoffering"),
        @SerialName("rri:customerdiscovery:pagetype:discountofferingsuccess")
        CustomerdiscoveryPagetypeDiscountofferingsuccess("rri:customerdiscovery:pagetype:discountofferingsuccess"),
        @SerialName("rri:customerdiscovery:pagetype:gdprdiscloure")
        CustomerdiscoveryPagetypeGdprdiscloure("rri:customerdiscovery:pagetype:gdprdiscloure"),
        @SerialName("rri:customerdiscovery:pagetype:changeemail")
        CustomerdiscoveryPagetypeChangeemail("rri:customerdiscovery:pagetype:changeemail"),
        @SerialName("rri:customerdiscovery:pagetype:newsletterunsubscribe")
        CustomerdiscoveryPagetypeNewsletterunsubscribe("rri:customerdiscovery:pagetype:newsletterunsubscribe"),
        @SerialName("rri:customerdiscovery:pagetype:communicationsettings")
        CustomerdiscoveryPagetypeCommunicationsettings("rri:customerdiscovery:pagetype:communicationsettings"),
        @SerialName("rri:customerdiscovery:pagetype:deleteaccount")
        CustomerdiscoveryPagetypeDeleteaccount("rri:customerdiscovery:pagetype:deleteaccount"),
        @SerialName("rri:customerdiscovery:pagetype:deleteaccountselectreason")
        CustomerdiscoveryPagetypeDeleteaccountselectreason("rri:customerdiscovery:pagetype:deleteaccountselectreason"),
        @SerialName("rri:customerdiscovery:pagetype:deleteaccountconfirm")
        CustomerdiscoveryPagetypeDeleteaccountconfirm("rri:customerdiscovery:pagetype:deleteaccountconfirm"),
        @SerialName("rri:customerdiscovery:pagetype:revertaccountdeletion")
        CustomerdiscoveryPagetypeRevertaccountdeletion("rri:customerdiscovery:pagetype:revertaccountdeletion"),
        @SerialName("rri:customerdiscovery:pagetype:resetusagedata")
        CustomerdiscoveryPagetypeResetusagedata("rri:customerdiscovery:pagetype:resetusagedata"),
        @SerialName("rri:customerdiscovery:pagetype:partnerchecktoken")
        CustomerdiscoveryPagetypePartnerchecktoken("rri:customerdiscovery:pagetype:partnerchecktoken"),
        @SerialName("rri:customerdiscovery:pagetype:partnerregistration")
        CustomerdiscoveryPagetypePartnerregistration("rri:customerdiscovery:pagetype:partnerregistration"),
        @SerialName("rri:customerdiscovery:pagetype:partnerlogin")
        CustomerdiscoveryPagetypePartnerlogin("rri:customerdiscovery:pagetype:partnerlogin"),
        @SerialName("rri:customerdiscovery:pagetype:partnerthanks")
        CustomerdiscoveryPagetypePartnerthanks("rri:customerdiscovery:pagetype:partnerthanks"),
        @SerialName("rri:customerdiscovery:pagetype:partneremailvalidation")
        CustomerdiscoveryPagetypePartneremailvalidation("rri:customerdiscovery:pagetype:partneremailvalidation"),
        @SerialName("rri:customerdiscovery:pagetype:partnererror")
        CustomerdiscoveryPagetypePartnererror("rri:customerdiscovery:pagetype:partnererror"),
        @SerialName("rri:customerdiscovery:pagetype:parentalcontrol")
        CustomerdiscoveryPagetypeParentalcontrol("rri:customerdiscovery:pagetype:parentalcontrol"),
        @SerialName("rri:customerdiscovery:pagetype:parentalcontrolmanagepin")
        CustomerdiscoveryPagetypeParentalcontrolmanagepin("rri:customerdiscovery:pagetype:parentalcontrolmanagepin"),
        @SerialName("rri:customerdiscovery:pagetype:partnerextendaccountinformation")
        CustomerdiscoveryPagetypePartnerextendaccountinformation("rri:customerdiscovery:pagetype:partnerextendaccountinformation"),
        @SerialName("rri:customerdiscovery:pagetype:changeaccountinformation")
        CustomerdiscoveryPagetypeChangeaccountinformation("rri:customerdiscovery:pagetype:changeaccountinformation"),
        @SerialName("rri:customerdiscovery:pagetype:cancelsubscriptionwithoutlogin")
        CustomerdiscoveryPagetypeCancelsubscriptionwithoutlogin("rri:customerdiscovery:pagetype:cancelsubscriptionwithoutlogin"),
        @SerialName("rri:customerdiscovery:pagetype:migrationobjection")
        CustomerdiscoveryPagetypeMigrationobjection("rri:customerdiscovery:pagetype:migrationobjection"),
        @SerialName("rri:customerdiscovery:pagetype:audiobookscredits")
        CustomerdiscoveryPagetypeAudiobookscredits("rri:customerdiscovery:pagetype:audiobookscredits"),
        @SerialName("rri:customerdiscovery:pagetype:newsletterregistration")
        CustomerdiscoveryPagetypeNewsletterregistration("rri:customerdiscovery:pagetype:newsletterregistration"),
        @SerialName("rri:customerdiscovery:pagetype:newsletterregistrationwithaccountsucceeded")
        CustomerdiscoveryPagetypeNewsletterregistrationwithaccountsucceeded("rri:customerdiscovery:pagetype:newsletterregistrationwithaccountsucceeded"),
        @SerialName("rri:customerdiscovery:pagetype:newsletteremailconfirmation")
        CustomerdiscoveryPagetypeNewsletteremailconfirmation("rri:customerdiscovery:pagetype:newsletteremailconfirmation"),
        @SerialName("rri:customerdiscovery:pagetype:rightofwithdrawal")
        CustomerdiscoveryPagetypeRightofwithdrawal("rri:customerdiscovery:pagetype:rightofwithdrawal"),
        @SerialName("rri:customerdiscovery:pagetype:redemptionconditions")
        CustomerdiscoveryPagetypeRedemptionconditions("rri:customerdiscovery:pagetype:redemptionconditions"),
        @SerialName("rri:customerdiscovery:pagetype:cancellationsuccess")
        CustomerdiscoveryPagetypeCancellationsuccess("rri:customerdiscovery:pagetype:cancellationsuccess"),
        @SerialName("rri:customerdiscovery:pagetype:partneractivation")
        CustomerdiscoveryPagetypePartneractivation("rri:customerdiscovery:pagetype:partneractivation"),
        @SerialName("rri:customerdiscovery:pagetype:productsummary")
        CustomerdiscoveryPagetypeProductsummary("rri:customerdiscovery:pagetype:productsummary"),
        /**
         * The pur entries, from puroffer to purcancellationsuccess, close the customerdiscovery
         * group. pur stays an unsplit prefix of the page name, so purcancellation becomes
         * CustomerdiscoveryPagetypePurcancellation.
         */
        @SerialName("rri:customerdiscovery:pagetype:puroffer")
        CustomerdiscoveryPagetypePuroffer("rri:customerdiscovery:pagetype:puroffer"),
        @SerialName("rri:customerdiscovery:pagetype:purpurchase")
        CustomerdiscoveryPagetypePurpurchase("rri:customerdiscovery:pagetype:purpurchase"),
        @SerialName("rri:customerdiscovery:pagetype:purfinalization")
        CustomerdiscoveryPagetypePurfinalization("rri:customerdiscovery:pagetype:purfinalization"),
        @SerialName("rri:customerdiscovery:pagetype:pursuccess")
        CustomerdiscoveryPagetypePursuccess("rri:customerdiscovery:pagetype:pursuccess"),
        @SerialName("rri:customerdiscovery:pagetype:purcancellation")
        CustomerdiscoveryPagetypePurcancellation("rri:customerdiscovery:pagetype:purcancellation"),
        @SerialName("rri:customerdiscovery:pagetype:purcancellationsuccess")
        CustomerdiscoveryPagetypePurcancellationsuccess("rri:customerdiscovery:pagetype:purcancellationsuccess"),
        /**
         * The magazine library and explore constants reuse short names already taken by
         * audiobooks. Code that tells Type values apart should compare constants, not the trailing
         * segment of value.
         */
        @SerialName("rri:magazine:pagetype:explore")
        MagazinePagetypeExplore("rri:magazine:pagetype:explore"),
        @SerialName("rri:magazine:pagetype:library")
        MagazinePagetypeLibrary("rri:magazine:pagetype:library"),
        @SerialName("rri:magazine:pagetype:brandlist")
        MagazinePagetypeBrandlist("rri:magazine:pagetype:brandlist"),
        @SerialName("rri:magazine:pagetype:branddetail")
        MagazinePagetypeBranddetail("rri:magazine:pagetype:branddetail"),
        @SerialName("rri:magazine:pagetype:issuedetail")
        MagazinePagetypeIssuedetail("rri:magazine:pagetype:issuedetail"),
        @SerialName("rri:magazine:pagetype:issuereader")
        MagazinePagetypeIssuereader("rri:magazine:pagetype:issuereader"),
        @SerialName("rri:magazine:pagetype:articleview")
        MagazinePagetypeArticleview("rri:magazine:pagetype:articleview"),
        @SerialName("rri:magazine:pagetype:articledetail")
        MagazinePagetypeArticledetail("rri:magazine:pagetype:articledetail"),
        /**
         * Each multipurpose string maps the same way as the rest.
         * rri:multipurpose:pagetype:foryoufeed loses rri:, then multipurpose, pagetype and
         * foryoufeed are each capitalised, giving MultipurposePagetypeForyoufeed. Only the first
         * letter of foryoufeed is raised, because the string has no separators.
         */
        @SerialName("rri:multipurpose:pagetype:foryoufeed")
        MultipurposePagetypeForyoufeed("rri:multipurpose:pagetype:foryoufeed"),
        @SerialName("rri:multipurpose:pagetype:homepage")
        MultipurposePagetypeHomepage("rri:multipurpose:pagetype:homepage"),
        @SerialName("rri:multipurpose:pagetype:search")
        MultipurposePagetypeSearch("rri:multipurpose:pagetype:search"),
        @SerialName("rri:multipurpose:pagetype:library")
        MultipurposePagetypeLibrary("rri:multipurpose:pagetype:library"),
        @SerialName("rri:multipurpose:pagetype:profile")
        MultipurposePagetypeProfile("rri:multipurpose:pagetype:profile"),
        @SerialName("rri:multipurpose:pagetype:agb")
        MultipurposePagetypeAgb("rri:multipurpose:pagetype:agb"),
        @SerialName("rri:multipurpose:pagetype:impressum")
        MultipurposePagetypeImpressum("rri:multipurpose:pagetype:impressum"),
        @SerialName("rri:multipurpose:pagetype:datenschutz")
        MultipurposePagetypeDatenschutz("rri:multipurpose:pagetype:datenschutz"),
        /**
         * A hyphen in the page name is spelled Minus in the constant, so datenschutz-einstellungen
         * gives MultipurposePagetypeDatenschutzMinusEinstellungen. The serialized text keeps the
         * hyphen, so anything matching on the Json side must use the hyphenated form.
         */
        @SerialName("rri:multipurpose:pagetype:datenschutz-einstellungen")
        MultipurposePagetypeDatenschutzMinusEinstellungen("rri:multipurpose:pagetype:datenschutz-einstellungen"),
        @SerialName("rri:multipurpose:pagetype:info")
        MultipurposePagetypeInfo("rri:multipurpose:pagetype:info"),
        @SerialName("rri:multipurpose:pagetype:help")
        MultipurposePagetypeHelp("rri:multipurpose:pagetype:help"),
        @SerialName("rri:multipurpose:pagetype:vodplayer")
        MultipurposePagetypeVodplayer("rri:multipurpose:pagetype:vodplayer"),
        @SerialName("rri:multipurpose:pagetype:livevideoplayer")
        MultipurposePagetypeLivevideoplayer("rri:multipurpose:pagetype:livevideoplayer"),
        @SerialName("rri:multipurpose:pagetype:onboardingwelcome")
        MultipurposePagetypeOnboardingwelcome("rri:multipurpose:pagetype:onboardingwelcome"),
        @SerialName("rri:multipurpose:pagetype:category")
        MultipurposePagetypeCategory("rri:multipurpose:pagetype:category"),
        @SerialName("rri:multipurpose:pagetype:externallandingpage")
        MultipurposePagetypeExternallandingpage("rri:multipurpose:pagetype:externallandingpage"),
        @SerialName("rri:multipurpose:pagetype:voting")
        MultipurposePagetypeVoting("rri:multipurpose:pagetype:voting"),
        /**
         * music has both explore and subexplore as separate constants. Matching is on the whole
         * string, so decoding never maps one to the other, even though subexplore ends with
         * explore.
         */
        @SerialName("rri:music:pagetype:explore")
        MusicPagetypeExplore("rri:music:pagetype:explore"),
        @SerialName("rri:music:pagetype:subexplore")
        MusicPagetypeSubexplore("rri:music:pagetype:subexplore"),
        @SerialName("rri:music:pagetype:library")
        MusicPagetypeLibrary("rri:music:pagetype:library"),
        @SerialName("rri:music:pagetype:artist")
        MusicPagetypeArtist("rri:music:pagetype:artist"),
        @SerialName("rri:music:pagetype:channel")
        MusicPagetypeChannel("rri:music:pagetype:channel"),
        @SerialName("rri:music:pagetype:discography")
        MusicPagetypeDiscography("rri:music:pagetype:discography"),
        @SerialName("rri:music:pagetype:album")
        MusicPagetypeAlbum("rri:music:pagetype:album"),
        @SerialName("rri:music:pagetype:track")
        MusicPagetypeTrack("rri:music:pagetype:track"),
        @SerialName("rri:music:pagetype:playlist")
        MusicPagetypePlaylist("rri:music:pagetype:playlist"),
        /**
         * Unlike most entries, this page name keeps a capital letter (smartTracklist), and the
         * constant carries it through as MusicPagetypeSmartTracklist. Matching is case-sensitive,
         * so with default Json settings, decoding rejects rri:music:pagetype:smarttracklist.
         */
        @SerialName("rri:music:pagetype:smartTracklist")
        MusicPagetypeSmartTracklist("rri:music:pagetype:smartTracklist"),
        @SerialName("rri:music:pagetype:radio")
        MusicPagetypeRadio("rri:music:pagetype:radio"),
        /**
         * The same capitalisation rule applies here: the C in preferenceCenter is part of the
         * serialized string and must be sent and matched as written.
         */
        @SerialName("rri:music:pagetype:preferenceCenter")
        MusicPagetypePreferenceCenter("rri:music:pagetype:preferenceCenter"),
        /**
         * episodedetail appears in both the podcast and the watch area. The two constants differ
         * only in their prefix, PodcastPagetype or WatchPagetype, and each serializes to its own
         * full string.
         */
        @SerialName("rri:podcast:pagetype:explore")
        PodcastPagetypeExplore("rri:podcast:pagetype:explore"),
        @SerialName("rri:podcast:pagetype:podcastdetail")
        PodcastPagetypePodcastdetail("rri:podcast:pagetype:podcastdetail"),
        @SerialName("rri:podcast:pagetype:episodedetail")
        PodcastPagetypeEpisodedetail("rri:podcast:pagetype:episodedetail"),
        @SerialName("rri:podcast:pagetype:library")
        PodcastPagetypeLibrary("rri:podcast:pagetype:library"),
        @SerialName("rri:podcast:pagetype:category")
        PodcastPagetypeCategory("rri:podcast:pagetype:category"),
        /**
         * az stays lower case in the string. Only its first letter is raised, giving
         * WatchPagetypeAz rather than an all-capitals form.
         */
        @SerialName("rri:watch:pagetype:az")
        WatchPagetypeAz("rri:watch:pagetype:az"),
        @SerialName("rri:watch:pagetype:explore")
        WatchPagetypeExplore("rri:watch:pagetype:explore"),
        @SerialName("rri:watch:pagetype:library")
        WatchPagetypeLibrary("rri:watch:pagetype:library"),
        @SerialName("rri:watch:pagetype:missed")
        WatchPagetypeMissed("rri:watch:pagetype:missed"),
        @SerialName("rri:watch:pagetype:movies")
        WatchPagetypeMovies("rri:watch:pagetype:movies"),
        @SerialName("rri:watch:pagetype:moviedetail")
        WatchPagetypeMoviedetail("rri:watch:pagetype:moviedetail"),
        @SerialName("rri:watch:pagetype:series")
        WatchPagetypeSeries("rri:watch:pagetype:series"),
        @SerialName("rri:watch:pagetype:shows")
        WatchPagetypeShows("rri:watch:pagetype:shows"),
        @SerialName("rri:watch:pagetype:formatdetail")
        WatchPagetypeFormatdetail("rri:watch:pagetype:formatdetail"),
        @SerialName("rri:watch:pagetype:episodedetail")
        WatchPagetypeEpisodedetail("rri:watch:pagetype:episodedetail"),
        @SerialName("rri:watch:pagetype:seasondetail")
        WatchPagetypeSeasondetail("rri:watch:pagetype:seasondetail"),
        @SerialName("rri:watch:pagetype:stations")
        WatchPagetypeStations("rri:watch:pagetype:stations"),
        @SerialName("rri:watch:pagetype:station")
        WatchPagetypeStation("rri:watch:pagetype:station"),
        @SerialName("rri:watch:pagetype:catchup")
        WatchPagetypeCatchup("rri:watch:pagetype:catchup"),
        @SerialName("rri:watch:pagetype:fastchannels")
        WatchPagetypeFastchannels("rri:watch:pagetype:fastchannels"),
        @SerialName("rri:watch:pagetype:fastchanneldetail")
        WatchPagetypeFastchanneldetail("rri:watch:pagetype:fastchanneldetail"),
        /**
         * Hyphens become Minus here as elsewhere, so live-events gives
         * WatchPagetypeLiveMinusEvents. This is the bare live-events page; the entries after it
         * extend the same string with slash-separated segments.
         */
        @SerialName("rri:watch:pagetype:live-events")
        WatchPagetypeLiveMinusEvents("rri:watch:pagetype:live-events"),
        /**
         * In the constant name, a slash becomes Slash and hyphens inside segments still become
         * Minus. Traced: live-events/american-football/overview gives LiveMinusEvents, Slash,
         * AmericanMinusFootball, Slash, Overview, which yields
         * WatchPagetypeLiveMinusEventsSlashAmericanMinusFootballSlashOverview.
         * kotlinx.serialization treats the whole text, slashes included, as one opaque name.
         */
        @SerialName("rri:watch:pagetype:live-events/football/overview")
        WatchPagetypeLiveMinusEventsSlashFootballSlashOverview("rri:watch:pagetype:live-events/football/overview"),
        @SerialName("rri:watch:pagetype:live-events/american-football/overview")
        WatchPagetypeLiveMinusEventsSlashAmericanMinusFootballSlashOverview("rri:watch:pagetype:live-events/american-football/overview"),
        @SerialName("rri:watch:pagetype:live-events/motorsport/overview")
        WatchPagetypeLiveMinusEventsSlashMotorsportSlashOverview("rri:watch:pagetype:live-events/motorsport/overview"),
        @SerialName("rri:watch:pagetype:live-events/concert/overview")
        WatchPagetypeLiveMinusEventsSlashConcertSlashOverview("rri:watch:pagetype:live-events/concert/overview"),
        @SerialName("rri:watch:pagetype:live-events/other/overview")
        WatchPagetypeLiveMinusEventsSlashOtherSlashOverview("rri:watch:pagetype:live-events/other/overview"),
        /**
         * The detail entries mirror the five overview entries one for one and in the same order:
         * football, american-football, motorsport, concert, other. Only the final segment differs,
         * overview or detail.
         */
        @SerialName("rri:watch:pagetype:live-events/football/detail")
        WatchPagetypeLiveMinusEventsSlashFootballSlashDetail("rri:watch:pagetype:live-events/football/detail"),
        @SerialName("rri:watch:pagetype:live-events/american-football/detail")
        WatchPagetypeLiveMinusEventsSlashAmericanMinusFootballSlashDetail("rri:watch:pagetype:live-events/american-football/detail"),
        @SerialName("rri:watch:pagetype:live-events/motorsport/detail")
        WatchPagetypeLiveMinusEventsSlashMotorsportSlashDetail("rri:watch:pagetype:live-events/motorsport/detail"),
        @SerialName("rri:watch:pagetype:live-events/concert/detail")
        WatchPagetypeLiveMinusEventsSlashConcertSlashDetail("rri:watch:pagetype:live-events/concert/detail"),
        /**
         * This last constant has no trailing comma, and the enum has no body. Adding a function or
         * property to Type therefore needs a semicolon after this constant, and appending a new
         * constant needs a comma added to this line.
         */
        @SerialName("rri:watch:pagetype:live-events/other/detail")
        WatchPagetypeLiveMinusEventsSlashOtherSlashDetail("rri:watch:pagetype:live-events/other/detail")
    }
}
