/*
 * Converts user data between the remote, domain and presentation models with stateless top-level
 * extension functions that copy fields one to one. Nested nullable values such as images, gender,
 * sports and enum fields go through their own converters only when present, and a null stays null.
 * Each enum converter is an exhaustive when-expression that maps every constant to the counterpart
 * of the same name. Composite mappers such as toPresentationUserWithProfile and
 * toTipstersTogglePresentation reuse the simpler ones. The UserMapper object at the end repeats
 * every whole-model conversion, but none of the enum converters, as plain functions that take the
 * source as an argument.
 */
package com.raltalor.android.user.mapper

import com.raltalor.android.events.mapper.mapSportDataToPresentation
import com.raltalor.android.events.mapper.mapSportRemoteToPresentation
import com.raltalor.android.events.mapper.mapSportToData
import com.raltalor.android.events.mapper.toImageData
import com.raltalor.android.events.mapper.toImagePresentation
import com.raltalor.android.events.mapper.remoteImageToPresentation as toPresentation
import com.raltalor.android.user.domain.model.PublicProfileDomain
import com.raltalor.android.user.domain.model.UserBasicDomain
import com.raltalor.android.user.domain.model.UserBillingDetailsDomain
import com.raltalor.android.user.domain.model.UserDomain
import com.raltalor.android.user.domain.model.UserProfileDomain
import com.raltalor.android.user.domain.model.UserProfileUpdateDomain
import com.raltalor.android.user.domain.model.UserUpdateDomain
import com.raltalor.android.user.domain.model.UserWithProfileDomain
import com.raltalor.android.user.presentation.model.ContactMeByPresentation
import com.raltalor.android.user.presentation.model.PublicProfilePresentation
import com.raltalor.android.user.presentation.model.TipstersTogglePresentation
import com.raltalor.android.user.presentation.model.UserBasicPresentation
import com.raltalor.android.user.presentation.model.UserBillingDetailsPresentation
import com.raltalor.android.user.presentation.model.UserBillingDetailsUpdatePresentation
import com.raltalor.android.user.presentation.model.UserPresentation
import com.raltalor.android.user.presentation.model.UserProfilePresentation
import com.raltalor.android.user.presentation.model.UserProfileUpdatePresentation
import com.raltalor.android.user.presentation.model.UserSimplePresentation
import com.raltalor.android.user.presentation.model.UserUpdatePresentation
import com.raltalor.android.user.presentation.model.UserWithProfilePresentation
import com.raltalor.android.user.remote.model.ContactMeByRemote
import com.raltalor.android.user.remote.model.PublicProfileRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote
import com.raltalor.android.user.remote.model.UserBillingDetailsUpdateRemote
import com.raltalor.android.user.remote.model.UserSimpleRemote

/**
 * Builds the simple user from the basic one. Names, stats and following are set to null rather
 * than copied, so any screen fed by this result must handle those fields as absent. The avatar is
 * passed through as is because both models already use the presentation image type.
 */
fun UserBasicPresentation.toUserSimpleFromBasic() = UserSimplePresentation(
    id = id,
    username = username,
    avatar = avatar,
    firstName = null,
    lastName = null,
    followers = followers,
    verified = verified,
    stats = null,
    following = null
)

/**
 * Each of the 35 branches maps a constant to the domain constant of the same name. Because the
 * when is used as an expression without an else, adding a constant to the presentation enum stops
 * compilation until a branch is added here. Adding a constant only to the domain enum does not.
 */
fun UserPresentation.Permission.toDomainPermission() = when (this) {
    UserPresentation.Permission.LOGIN -> UserDomain.Permission.LOGIN
    UserPresentation.Permission.UPLOAD_AVATAR -> UserDomain.Permission.UPLOAD_AVATAR
    UserPresentation.Permission.UPLOAD_HEADER -> UserDomain.Permission.UPLOAD_HEADER
    UserPresentation.Permission.VIEW_POSTS -> UserDomain.Permission.VIEW_POSTS
    UserPresentation.Permission.VIEW_CLIENTS -> UserDomain.Permission.VIEW_CLIENTS
    UserPresentation.Permission.VIEW_USERS -> UserDomain.Permission.VIEW_USERS
    UserPresentation.Permission.VIEW_ROLES -> UserDomain.Permission.VIEW_ROLES
    UserPresentation.Permission.VIEW_USER_ROLES -> UserDomain.Permission.VIEW_USER_ROLES
    UserPresentation.Permission.VIEW_ROLE_PERMISSIONS -> UserDomain.Permission.VIEW_ROLE_PERMISSIONS
    UserPresentation.Permission.ADMIN_POST_CONTENT -> UserDomain.Permission.ADMIN_POST_CONTENT
    UserPresentation.Permission.ADMIN_CLIENTS -> UserDomain.Permission.ADMIN_CLIENTS
    UserPresentation.Permission.ADMIN_USERS -> UserDomain.Permission.ADMIN_USERS
    UserPresentation.Permission.ADMIN_ROLES -> UserDomain.Permission.ADMIN_ROLES
    UserPresentation.Permission.ADMIN_ROLE_PERMISSIONS -> UserDomain.Permission.ADMIN_ROLE_PERMISSIONS
    UserPresentation.Permission.ADMIN_USER_ROLES -> UserDomain.Permission.ADMIN_USER_ROLES
    UserPresentation.Permission.SUPPORT_DASHBOARD -> UserDomain.Permission.SUPPORT_DASHBOARD
    UserPresentation.Permission.SUPPORT_IMPORT -> UserDomain.Permission.SUPPORT_IMPORT
    UserPresentation.Permission.SUPPORT_CLEAR_CACHE -> UserDomain.Permission.SUPPORT_CLEAR_CACHE
    UserPresentation.Permission.EDIT_POST_CONTENT -> UserDomain.Permission.EDIT_POST_CONTENT
    UserPresentation.Permission.UPLOAD_POST_IMAGES -> UserDomain.Permission.UPLOAD_POST_IMAGES
    UserPresentation.Permission.UPLOAD_POST_VIDEOS -> UserDomain.Permission.UPLOAD_POST_VIDEOS
    UserPresentation.Permission.UPLOAD_DOCUMENT_IMAGES -> UserDomain.Permission.UPLOAD_DOCUMENT_IMAGES
    UserPresentation.Permission.SALE_SUBSCRIPTIONS -> UserDomain.Permission.SALE_SUBSCRIPTIONS
    UserPresentation.Permission.BUY_SUBSCRIPTIONS -> UserDomain.Permission.BUY_SUBSCRIPTIONS
    UserPresentation.Permission.REQUEST_TRACKERS -> UserDomain.Permission.REQUEST_TRACKERS
    UserPresentation.Permission.LOGIN_AS -> UserDomain.Permission.LOGIN_AS
    UserPresentation.Permission.MANAGE_USERS -> UserDomain.Permission.MANAGE_USERS
    UserPresentation.Permission.CREATE_COMMENT -> UserDomain.Permission.CREATE_COMMENT
    UserPresentation.Permission.SHOW_STATS -> UserDomain.Permission.SHOW_STATS
    UserPresentation.Permission.CREATE_STREAM_MESSAGES -> UserDomain.Permission.CREATE_STREAM_MESSAGES
    UserPresentation.Permission.SHOW_IN_RANKING -> UserDomain.Permission.SHOW_IN_RANKING
    UserPresentation.Permission.CREATE_GUARANTEED_POSTS -> UserDomain.Permission.CREATE_GUARANTEED_POSTS
    UserPresentation.Permission.CREATE_UNVERIFIED_TIPS -> UserDomain.Permission.CREATE_UNVERIFIED_TIPS
    UserPresentation.Permission.VIEW_ODDSFY -> UserDomain.Permission.VIEW_ODDSFY
    UserPresentation.Permission.UPLOAD_USER_DOCUMENTS -> UserDomain.Permission.UPLOAD_USER_DOCUMENTS
}

/**
 * Copies the user into the domain model. Avatar and header are converted to image data only when
 * non-null. Permissions are mapped element by element, so order and duplicates are kept: for
 * example, [LOGIN, SHOW_STATS] becomes the domain [LOGIN, SHOW_STATS]. Roles and premium services
 * pass through unchanged.
 */
fun UserPresentation.toDomainUser(): UserDomain {
    return UserDomain(
        id = id,
        email = email,
        username = username,
        firstName = firstName,
        lastName = lastName,
        validated = validated,
        verified = verified,
        avatar = avatar?.toImageData(),
        header = header?.toImageData(),
        birthDate = birthDate,
        country = country,
        followers = followers,
        managed = managed,
        permissions = permissions.map { it.toDomainPermission() },
        premiumServices = premiumServices,
        roles = roles
    )
}

/**
 * Has two branches and no else, so a new presentation gender constant has to be added here before
 * the code compiles.
 */
fun UserProfilePresentation.Gender.toDomainGender() = when (this) {
    UserProfilePresentation.Gender.MALE -> UserProfileDomain.Gender.MALE
    UserProfilePresentation.Gender.FEMALE -> UserProfileDomain.Gender.FEMALE
}

/**
 * Sports is mapped without a null check, so the presentation profile must always hold a list,
 * which may be empty. A null gender stays null instead of getting a default.
 */
fun UserProfilePresentation.toDomainUserProfile(): UserProfileDomain {
    return UserProfileDomain(
        userId = userId,
        gender = gender?.toDomainGender(),
        phone = phone,
        bioResume = bioResume,
        sports = sports.map { it.mapSportToData() },
        fullStake = fullStake
    )
}

/**
 * Unlike the full profile mapper, this one maps sports with ?.map, so a null sports list stays
 * null and an empty list stays empty. The two cases reach the domain update as different values,
 * and a change that turns null into emptyList() would merge them.
 */
fun UserProfileUpdatePresentation.toDomainUserProfileUpdate(): UserProfileUpdateDomain {
    return UserProfileUpdateDomain(
        gender = gender?.toDomainGender(),
        sports = sports?.map { it.mapSportToData() },
        phone = phone,
        bioResume = bioResume,
        fullStake = fullStake
    )
}

/**
 * Copies the update field by field, and the password is passed on unchanged. Avatar and header
 * become image data only when set, so a null image in the update stays null.
 */
fun UserUpdatePresentation.toDomainUserUpdate(): UserUpdateDomain {
    return UserUpdateDomain(
        username = username,
        password = password,
        firstName = firstName,
        lastName = lastName,
        email = email,
        avatar = avatar?.toImageData(),
        header = header?.toImageData(),
        country = country,
        birthDate = birthDate
    )
}

/**
 * Maps the three remote stream privacy values to the presentation values of the same name.
 * toPresentationPublicProfile calls this on the domain profile's streamPrivacy, so that field
 * carries this remote enum type.
 */
fun PublicProfileRemote.StreamPrivacy.toPresentationStreamPrivacy() = when (this) {
    PublicProfileRemote.StreamPrivacy.NONE -> PublicProfilePresentation.StreamPrivacy.NONE
    PublicProfileRemote.StreamPrivacy.PRIVATE -> PublicProfilePresentation.StreamPrivacy.PRIVATE
    PublicProfileRemote.StreamPrivacy.PUBLIC -> PublicProfilePresentation.StreamPrivacy.PUBLIC
}

/**
 * streamPrivacy is converted without a null check, so it must always be set, while avatar, header
 * and stats are converted only when present. Sports go through mapSportRemoteToPresentation,
 * whereas the user profile mapper uses mapSportDataToPresentation. The remaining flags and ids are
 * copied unchanged.
 */
fun PublicProfileDomain.toPresentationPublicProfile() = PublicProfilePresentation(
    isMe = isMe,
    id = id,
    username = username,
    firstName = firstName,
    lastName = lastName,
    verified = verified,
    avatar = avatar?.toImagePresentation(),
    header = header?.toImagePresentation(),
    followers = followers,
    isFollower = isFollower,
    isSubscriber = isSubscriber,
    endOfSubscription = endOfSubscription,
    sports = sports.map { it.mapSportRemoteToPresentation() },
    bioResume = bioResume,
    blocked = blocked,
    managed = managed,
    linkToShare = linkToShare,
    stats = stats?.mapToPresentation(),
    statsReset = statsReset,
    hasStats = hasStats,
    streamPrivacy = streamPrivacy.toPresentationStreamPrivacy(),
    notifications = notifications,
    advanced = advanced,
    hasPremium = hasPremium,
    hasPublicTrackers = hasPublicTrackers,
    hasChannel = hasChannel,
    fixedPostId = fixedPostId
)

/**
 * Permissions are converted with toPresentationPermission, which is declared further down.
 * Top-level functions can be used before their declaration, so the order of declarations here does
 * not matter. The trailing comma after noITUser is allowed in Kotlin argument lists.
 */
fun UserBasicDomain.toPresentationUserBasic(): UserBasicPresentation {
    return UserBasicPresentation(
        id = id,
        username = username,
        avatar = avatar?.toImagePresentation(),
        header = header?.toImagePresentation(),
        validated = validated,
        verified = verified,
        followers = followers,
        managed = managed,
        permissions = permissions.map { it.toPresentationPermission() },
        hasPremiumServices = hasPremiumServices,
        noITUser = noITUser,
    )
}

/**
 * Also used by toPresentationBillingDetailsFromDomain, so the domain billing model's
 * employmentSituation is typed with this remote enum as well.
 */
fun UserBillingDetailsRemote.EmploymentSituationType.toPresentationEmploymentSituation() = when (this) {
    UserBillingDetailsRemote.EmploymentSituationType.SELF_EMPLOYED -> UserBillingDetailsPresentation.EmploymentSituationType.SELF_EMPLOYED
    UserBillingDetailsRemote.EmploymentSituationType.OTHER -> UserBillingDetailsPresentation.EmploymentSituationType.OTHER
}

/**
 * Shared by both billing-to-presentation mappers, like the employment converter above. PAYPAL maps
 * to PAYPAL and BANK maps to BANK.
 */
fun UserBillingDetailsRemote.PaymentType.toPresentationPaymentType() = when (this) {
    UserBillingDetailsRemote.PaymentType.PAYPAL -> UserBillingDetailsPresentation.PaymentType.PAYPAL
    UserBillingDetailsRemote.PaymentType.BANK -> UserBillingDetailsPresentation.PaymentType.BANK
}

/**
 * Copies every remote billing field and adds canUploadTaxCertificate, which comes from the
 * isChecked argument and not from the remote object. For example, calling this with isChecked =
 * true on details whose fiscalCertificateUploaded is false gives canUploadTaxCertificate = true
 * and fiscalCertificateUploaded = false. Enum fields stay null when the remote value is null.
 */
fun UserBillingDetailsRemote.toPresentationBillingDetailsFromRemote(isChecked: Boolean) =
    UserBillingDetailsPresentation(
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        nif = nif,
        nifDocumentObverseUploaded = nifDocumentObverseUploaded,
        nifDocumentReverseUploaded = nifDocumentReverseUploaded,
        employmentSituation = employmentSituation?.toPresentationEmploymentSituation(),
        paymentType = paymentType?.toPresentationPaymentType(),
        paypalAccount = paypalAccount,
        bankAccountNumber = bankAccountNumber,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        province = province,
        postalCode = postalCode,
        country = country,
        bic = bic,
        fiscalCertificateUploaded = fiscalCertificateUploaded,
        canUploadTaxCertificate = isChecked
    )

/**
 * Has the same field list as the remote variant above and uses the same enum converters, so a
 * field added to the billing presentation model must be added to both functions. isChecked again
 * becomes canUploadTaxCertificate.
 */
fun UserBillingDetailsDomain.toPresentationBillingDetailsFromDomain(isChecked: Boolean) =
    UserBillingDetailsPresentation(
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        nif = nif,
        nifDocumentObverseUploaded = nifDocumentObverseUploaded,
        nifDocumentReverseUploaded = nifDocumentReverseUploaded,
        employmentSituation = employmentSituation?.toPresentationEmploymentSituation(),
        paymentType = paymentType?.toPresentationPaymentType(),
        paypalAccount = paypalAccount,
        bankAccountNumber = bankAccountNumber,
        addressLine1 = addressLine1,
        addressLine2 = addressLine2,
        city = city,
        province = province,
        postalCode = postalCode,
        country = country,
        bic = bic,
        fiscalCertificateUploaded = fiscalCertificateUploaded,
        canUploadTaxCertificate = isChecked
    )

fun UserDomain.Permission.toPresentationPermission() = when (this) {
    UserDomain.Permission.LOGIN -> UserPresentation.Permission.LOGIN
    UserDomain.Permission.UPLOAD_AVATAR -> UserPresentation.Permission.UPLOAD_AVATAR
    UserDomain.Permission.UPLOAD_HEADER -> UserPresentation.Permission.UPLOAD_HEADER
    UserDomain.Permission.VIEW_POSTS -> UserPresentation.Permission.VIEW_POSTS
    UserDomain.Permission.VIEW_CLIENTS -> UserPresentation.Permission.VIEW_CLIENTS
    UserDomain.Permission.VIEW_USERS -> UserPresentation.Permission.VIEW_USERS
    UserDomain.Permission.VIEW_ROLES -> UserPresentation.Permission.VIEW_ROLES
    UserDomain.Permission.VIEW_USER_ROLES -> UserPresentation.Permission.VIEW_USER_ROLES
    UserDomain.Permission.VIEW_ROLE_PERMISSIONS -> UserPresentation.Permission.VIEW_ROLE_PERMISSIONS
    UserDomain.Permission.ADMIN_POST_CONTENT -> UserPresentation.Permission.ADMIN_POST_CONTENT
    UserDomain.Permission.ADMIN_CLIENTS -> UserPresentation.Permission.ADMIN_CLIENTS
    UserDomain.Permission.ADMIN_USERS -> UserPresentation.Permission.ADMIN_USERS
    UserDomain.Permission.ADMIN_ROLES -> UserPresentation.Permission.ADMIN_ROLES
    UserDomain.Permission.ADMIN_ROLE_PERMISSIONS -> UserPresentation.Permission.ADMIN_ROLE_PERMISSIONS
    UserDomain.Permission.ADMIN_USER_ROLES -> UserPresentation.Permission.ADMIN_USER_ROLES
    UserDomain.Permission.SUPPORT_DASHBOARD -> UserPresentation.Permission.SUPPORT_DASHBOARD
    UserDomain.Permission.SUPPORT_IMPORT -> UserPresentation.Permission.SUPPORT_IMPORT
    UserDomain.Permission.SUPPORT_CLEAR_CACHE -> UserPresentation.Permission.SUPPORT_CLEAR_CACHE
    UserDomain.Permission.EDIT_POST_CONTENT -> UserPresentation.Permission.EDIT_POST_CONTENT
    UserDomain.Permission.UPLOAD_POST_IMAGES -> UserPresentation.Permission.UPLOAD_POST_IMAGES
    UserDomain.Permission.UPLOAD_POST_VIDEOS -> UserPresentation.Permission.UPLOAD_POST_VIDEOS
    UserDomain.Permission.UPLOAD_DOCUMENT_IMAGES -> UserPresentation.Permission.UPLOAD_DOCUMENT_IMAGES
    UserDomain.Permission.SALE_SUBSCRIPTIONS -> UserPresentation.Permission.SALE_SUBSCRIPTIONS
    UserDomain.Permission.BUY_SUBSCRIPTIONS -> UserPresentation.Permission.BUY_SUBSCRIPTIONS
    UserDomain.Permission.REQUEST_TRACKERS -> UserPresentation.Permission.REQUEST_TRACKERS
    UserDomain.Permission.LOGIN_AS -> UserPresentation.Permission.LOGIN_AS
    UserDomain.Permission.MANAGE_USERS -> UserPresentation.Permission.MANAGE_USERS
    UserDomain.Permission.CREATE_COMMENT -> UserPresentation.Permission.CREATE_COMMENT
    UserDomain.Permission.SHOW_STATS -> UserPresentation.Permission.SHOW_STATS
    UserDomain.Permission.CREATE_STREAM_MESSAGES -> UserPresentation.Permission.CREATE_STREAM_MESSAGES
    UserDomain.Permission.SHOW_IN_RANKING -> UserPresentation.Permission.SHOW_IN_RANKING
    UserDomain.Permission.CREATE_GUARANTEED_POSTS -> UserPresentation.Permission.CREATE_GUARANTEED_POSTS
    UserDomain.Permission.CREATE_UNVERIFIED_TIPS -> UserPresentation.Permission.CREATE_UNVERIFIED_TIPS
    UserDomain.Permission.VIEW_ODDSFY -> UserPresentation.Permission.VIEW_ODDSFY
    UserDomain.Permission.UPLOAD_USER_DOCUMENTS -> UserPresentation.Permission.UPLOAD_USER_DOCUMENTS
}

fun UserDomain.toPresentationUser(): UserPresentation {
    return UserPresentation(
        id = id,
        email = email,
        username = username,
        firstName = firstName,
        lastName = lastName,
        validated = validated,
        verified = verified,
        avatar = avatar?.toImagePresentation(),
        header = header?.toImagePresentation(),
        birthDate = birthDate,
        country = country,
        followers = followers,
        managed = managed,
        permissions = permissions.map { it.toPresentationPermission() },
        premiumServices = premiumServices,
        roles = roles
    )
}

/**
 * Has two branches, MALE and FEMALE, and the same exhaustiveness rule as the other enum converters
 * applies.
 */
fun UserProfileDomain.Gender.toPresentationGender() = when (this) {
    UserProfileDomain.Gender.MALE -> UserProfilePresentation.Gender.MALE
    UserProfileDomain.Gender.FEMALE -> UserProfilePresentation.Gender.FEMALE
}

fun UserProfileDomain.toPresentationUserProfile(): UserProfilePresentation {
    return UserProfilePresentation(
        userId = userId,
        gender = gender?.toPresentationGender(),
        phone = phone,
        bioResume = bioResume,
        sports = sports.map { it.mapSportDataToPresentation() },
        fullStake = fullStake
    )
}

/**
 * The avatar goes through remoteImageToPresentation, imported under the alias toPresentation.
 * Stats are converted only when present. Unlike toUserSimpleFromBasic, this mapper fills names and
 * following from the remote data.
 */
fun UserSimpleRemote.toPresentationUserSimple() = UserSimplePresentation(
    id = id,
    username = username,
    avatar = avatar?.toPresentation(),
    firstName = firstName,
    lastName = lastName,
    followers = followers,
    verified = verified,
    stats = stats?.mapToPresentation(),
    following = following
)

/**
 * Requires both user and profile to be non-null, because neither is converted with a safe call. It
 * delegates to toPresentationUser and toPresentationUserProfile, so changes to those mappers show
 * up here too.
 */
fun UserWithProfileDomain.toPresentationUserWithProfile() = UserWithProfilePresentation(
    user = user.toPresentationUser(),
    profile = profile.toPresentationUserProfile()
)

/**
 * Maps each of the three contact options, WHATSAPP, EMAIL and TELEPHONE, to the remote constant of
 * the same name.
 */
fun ContactMeByPresentation.toRemoteContactMeBy() = when (this) {
    ContactMeByPresentation.WHATSAPP -> ContactMeByRemote.WHATSAPP
    ContactMeByPresentation.EMAIL -> ContactMeByRemote.EMAIL
    ContactMeByPresentation.TELEPHONE -> ContactMeByRemote.TELEPHONE
}

/**
 * The inverse of toPresentationEmploymentSituation, used by both presentation-to-remote billing
 * mappers.
 */
fun UserBillingDetailsPresentation.EmploymentSituationType.toRemoteEmploymentSituation() = when (this) {
    UserBillingDetailsPresentation.EmploymentSituationType.SELF_EMPLOYED -> UserBillingDetailsRemote.EmploymentSituationType.SELF_EMPLOYED
    UserBillingDetailsPresentation.EmploymentSituationType.OTHER -> UserBillingDetailsRemote.EmploymentSituationType.OTHER
}

/**
 * The inverse of toPresentationPaymentType, used by both presentation-to-remote billing mappers.
 */
fun UserBillingDetailsPresentation.PaymentType.toRemotePaymentType() = when (this) {
    UserBillingDetailsPresentation.PaymentType.PAYPAL -> UserBillingDetailsRemote.PaymentType.PAYPAL
    UserBillingDetailsPresentation.PaymentType.BANK -> UserBillingDetailsRemote.PaymentType.BANK
}

/**
 * Copies all billing fields back to the remote model. canUploadTaxCertificate has no remote
 * counterpart here, so that flag exists only in the presentation model and is lost on this
 * conversion. Null enum fields stay null.
 */
fun UserBillingDetailsPresentation.toRemoteBillingDetails() = UserBillingDetailsRemote(
    userId = userId,
    firstName = firstName,
    lastName = lastName,
    nif = nif,
    nifDocumentObverseUploaded = nifDocumentObverseUploaded,
    nifDocumentReverseUploaded = nifDocumentReverseUploaded,
    employmentSituation = employmentSituation?.toRemoteEmploymentSituation(),
    paymentType = paymentType?.toRemotePaymentType(),
    paypalAccount = paypalAccount,
    bankAccountNumber = bankAccountNumber,
    addressLine1 = addressLine1,
    addressLine2 = addressLine2,
    city = city,
    province = province,
    postalCode = postalCode,
    country = country,
    bic = bic,
    fiscalCertificateUploaded = fiscalCertificateUploaded
)

/**
 * The update carries no userId and no uploaded flags. In their place it passes nifDocumentObverse,
 * nifDocumentReverse and fiscalCertificate through unchanged, so whatever type those hold in the
 * presentation update must match the remote update.
 */
fun UserBillingDetailsUpdatePresentation.toRemoteBillingDetailsUpdate() = UserBillingDetailsUpdateRemote(
    firstName = firstName,
    lastName = lastName,
    nif = nif,
    employmentSituation = employmentSituation?.toRemoteEmploymentSituation(),
    paymentType = paymentType?.toRemotePaymentType(),
    paypalAccount = paypalAccount,
    bankAccountNumber = bankAccountNumber,
    addressLine1 = addressLine1,
    addressLine2 = addressLine2,
    city = city,
    province = province,
    postalCode = postalCode,
    country = country,
    nifDocumentObverse = nifDocumentObverse,
    nifDocumentReverse = nifDocumentReverse,
    bic = bic,
    fiscalCertificate = fiscalCertificate
)

/**
 * Mixes a named argument with a positional one. This compiles only while user is the first
 * constructor parameter and the checked flag is the second, so reordering
 * TipstersTogglePresentation's parameters would break or reassign this call.
 */
fun UserSimpleRemote.toTipstersTogglePresentation(isChecked: Boolean) =
    TipstersTogglePresentation(
        user = this.toPresentationUserSimple(),
        isChecked
    )

/**
 * following takes the public profile's isFollower. For example, a profile with isFollower = true
 * becomes a simple user with following = true. Stats are always null here, even when the profile
 * has them. Avatar is copied directly because both sides use the presentation image type.
 */
fun PublicProfilePresentation.toUserSimpleFromPublicProfile() = UserSimplePresentation(
    id = id,
    username = username,
    avatar = avatar,
    firstName = firstName,
    lastName = lastName,
    verified = verified,
    following = isFollower,
    followers = followers,
    stats = null
)

/** The mappings above under the names the view models call them by. */
object UserMapper {
    // Each member forwards to the top-level extension of the same name. The explicit receiver, as
    // in user.toUserSimpleFromBasic(), makes the call resolve to that extension and not to this
    // member, so the member does not call itself.
    fun toUserSimpleFromBasic(user: UserBasicPresentation) = user.toUserSimpleFromBasic()
    fun toDomainUser(user: UserPresentation) = user.toDomainUser()
    fun toDomainUserProfile(profile: UserProfilePresentation) = profile.toDomainUserProfile()
    fun toDomainUserProfileUpdate(update: UserProfileUpdatePresentation) = update.toDomainUserProfileUpdate()
    fun toDomainUserUpdate(update: UserUpdatePresentation) = update.toDomainUserUpdate()
    fun toPresentationPublicProfile(profile: PublicProfileDomain) = profile.toPresentationPublicProfile()
    fun toPresentationUserBasic(user: UserBasicDomain) = user.toPresentationUserBasic()
    // The isChecked argument is forwarded as is and ends up as canUploadTaxCertificate in the
    // result.
    fun toPresentationBillingDetailsFromRemote(details: UserBillingDetailsRemote, isChecked: Boolean) =
        details.toPresentationBillingDetailsFromRemote(isChecked)
    fun toPresentationBillingDetailsFromDomain(details: UserBillingDetailsDomain, isChecked: Boolean) =
        details.toPresentationBillingDetailsFromDomain(isChecked)
    fun toPresentationUser(user: UserDomain) = user.toPresentationUser()
    fun toPresentationUserProfile(profile: UserProfileDomain) = profile.toPresentationUserProfile()
    fun toPresentationUserSimple(user: UserSimpleRemote) = user.toPresentationUserSimple()
    fun toPresentationUserWithProfile(user: UserWithProfileDomain) = user.toPresentationUserWithProfile()
    fun toRemoteBillingDetails(details: UserBillingDetailsPresentation) = details.toRemoteBillingDetails()
    fun toRemoteBillingDetailsUpdate(update: UserBillingDetailsUpdatePresentation) = update.toRemoteBillingDetailsUpdate()
    // Passes the user and the flag to the extension, which converts the user with
    // toPresentationUserSimple before building the toggle.
    fun toTipstersTogglePresentation(user: UserSimpleRemote, isChecked: Boolean) = user.toTipstersTogglePresentation(isChecked)
    fun toUserSimpleFromPublicProfile(profile: PublicProfilePresentation) = profile.toUserSimpleFromPublicProfile()
}
