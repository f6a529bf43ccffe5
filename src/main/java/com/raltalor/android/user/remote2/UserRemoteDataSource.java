/*
 * Declares remote user operations: profile and account reads, follow and block actions,
 * cursor-paged searches, and billing, contact and profile updates. Each method is a Kotlin suspend
 * function seen from Java, so it takes a Continuation last and returns Object, which is either the
 * result or the coroutine suspension marker. Methods typed with Unit carry no data back.
 */
package com.raltalor.android.user.remote2;

import com.raltalor.android.common.remote.model.CursorPaginationRemote;
import com.raltalor.android.user.data.model.UserData;
import com.raltalor.android.user.data.model.UserProfileData;
import com.raltalor.android.user.data.model.UserProfileUpdateData;
import com.raltalor.android.user.data.model.UserUpdateData;
import com.raltalor.android.user.remote.model.ContactMeByRemote;
import com.raltalor.android.user.remote.model.PublicProfileRemote;
import com.raltalor.android.user.remote.model.UserBillingDetailsRemote;
import com.raltalor.android.user.remote.model.UserBillingDetailsUpdateRemote;
import com.raltalor.android.user.remote.model.UserPremiumServiceRemote;
import com.raltalor.android.user.remote.model.UserScoreRemote;
import com.raltalor.android.user.remote.model.UserSimpleRemote;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserRemoteDataSource {
    Object blockUser(int userId, Continuation<? super Unit> continuation);

    Object sendContactFormToRaltalor(String subject, String message, Continuation<? super Unit> continuation);

    /**
     * Completes with Unit, so callers learn only of success, or of a failure through a thrown
     * exception.
     */
    Object clearCachedUser(Continuation<? super Unit> continuation);

    Object follow(int userId, Continuation<? super Unit> continuation);

    /**
     * Takes a list of ids in one call, unlike follow, which takes a single int id.
     */
    Object followUsers(List<Integer> userIds, Continuation<? super Unit> continuation);

    Object getBillingDetails(Continuation<? super UserBillingDetailsRemote> continuation);

    Object getMyPremiumServices(Continuation<? super List<UserPremiumServiceRemote>> continuation);

    /**
     * Boolean strict is boxed, so callers may pass null, unlike the primitive limit.
     */
    Object getPopular(int limit, List<Integer> sportIds, Boolean strict, Continuation<? super List<UserSimpleRemote>> continuation);

    Object getPublicProfile(int userId, Continuation<? super PublicProfileRemote> continuation);

    /**
     * limit is a primitive int, so a count must always be passed.
     */
    Object getRecommended(int limit, Continuation<? super List<UserSimpleRemote>> continuation);

    /**
     * refresh is a required primitive boolean, and the result is the data-layer UserData rather
     * than a remote model, as with getUserProfile.
     */
    Object getUser(boolean refresh, Continuation<? super UserData> continuation);

    Object getUserProfile(Continuation<? super UserProfileData> continuation);

    Object getUsersManaged(Continuation<? super List<UserSimpleRemote>> continuation);

    Object getVerified(int limit, Continuation<? super List<UserSimpleRemote>> continuation);

    Object resetStats(Continuation<? super Unit> continuation);

    /**
     * Same filters as search, but each page holds UserScoreRemote entries. Boxed filters accept
     * null; limit is primitive and must be given.
     */
    Object scoredSearch(String query, Boolean verified, String cursor, int limit, List<String> countryCodes, List<Integer> sportIds, Integer followerUserId, Integer followedByUserId, Integer notFollowedByUserId, Continuation<? super CursorPaginationRemote<UserScoreRemote>> continuation);

    /**
     * Paging uses a cursor string in place of page numbers. Countries are given as codes, sports
     * as ids, and the follow filters are nullable Integers.
     */
    Object search(String query, Boolean verified, String cursor, int limit, List<String> countryCodes, List<Integer> sportIds, Integer followerUserId, Integer followedByUserId, Integer notFollowedByUserId, Continuation<? super CursorPaginationRemote<UserSimpleRemote>> continuation);

    Object unlockUser(int userId, Continuation<? super Unit> continuation);

    Object unfollow(int userId, Continuation<? super Unit> continuation);

    Object updateProfileSports(List<Integer> sportIds, Continuation<? super Unit> continuation);

    /**
     * Takes a dedicated update model, distinct from the UserBillingDetailsRemote that
     * getBillingDetails returns.
     */
    Object updateBillingDetails(UserBillingDetailsUpdateRemote billingDetails, Continuation<? super Unit> continuation);

    /**
     * Eight inputs come before the Continuation. userId is a primitive, the rest are references,
     * and contactMeBy is a ContactMeByRemote value rather than a string.
     */
    Object updateContact(int userId, String subject, String message, String book, String username, ContactMeByRemote contactMeBy, String number, Continuation<? super Unit> continuation);

    /**
     * Takes the current UserData together with a separate UserUpdateData, so implementations
     * receive both the existing record and the change.
     */
    Object updateUser(UserData user, UserUpdateData update, Continuation<? super Unit> continuation);

    /**
     * Follows updateUser for the profile, pairing the existing UserProfileData with a
     * UserProfileUpdateData.
     */
    Object updateUserProfile(UserProfileData profile, UserProfileUpdateData update, Continuation<? super Unit> continuation);
}
