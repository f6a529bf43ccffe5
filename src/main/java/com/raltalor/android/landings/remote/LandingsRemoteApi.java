/*
 * Declares the remote calls behind landing content: consents, slides, pages, form responses and
 * promotions. Every method follows Kotlin's suspend convention. It takes a Continuation that
 * receives the result and returns Object, so a Java caller supplies a continuation instead of
 * reading a plain return value. Methods typed with Unit only signal completion.
 */
package com.raltalor.android.landings.remote;

import com.raltalor.android.common.remote.model.SimplePaginationRemote;
import com.raltalor.android.landings.remote.model.ConsentRemote;
import com.raltalor.android.landings.remote.model.FormResponseRemote;
import com.raltalor.android.landings.remote.model.PageRemote;
import com.raltalor.android.landings.remote.model.PromotionRemote;
import com.raltalor.android.landings.remote.model.PromotionTypeRemote;
import com.raltalor.android.landings.remote.model.SlideRemote;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LandingsRemoteApi {

	Object getConsents(Boolean hasAccepted, Continuation<? super List<ConsentRemote>> continuation);
	Object acceptConsent(long consentId, Continuation<? super Unit> continuation);

	Object getSlide(String slideId, Continuation<? super SlideRemote> continuation);
	Object getPage(String pageId, Continuation<? super PageRemote> continuation);

	/**
	 * pageNum and pageSize pick one page of responses for formId, and the result arrives wrapped
	 * in SimplePaginationRemote.
	 */
	Object getFormResponses(long formId, int pageNum, int pageSize, Continuation<? super SimplePaginationRemote<FormResponseRemote>> continuation);
	Object updateFormResponses(long id, Map<Long, ? extends Object> answers, Continuation<? super Unit> continuation);

	Object getRandomPromo(PromotionTypeRemote type, String slideIdentifier, String appPage, Continuation<? super PromotionRemote> continuation);
	Object viewedPromo(long promotionId, Continuation<? super Unit> continuation);
	Object rejectPromo(long promotionId, Continuation<? super Unit> continuation);
}
