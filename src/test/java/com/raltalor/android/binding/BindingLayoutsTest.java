/*
 * Finds every class in two binding packages that has a public static bind(View), and tries to
 * inflate each one's layout in a themed AppCompatActivity. Failures are gathered into a single
 * assertion so that every broken binding is reported in one run. A binding's own static inflate is
 * preferred: the (inflater, parent, attach) form, or (inflater, ViewGroup) for merge layouts.
 * Otherwise the layout named for it in BIND_ONLY is inflated and passed to bind. Classes are
 * discovered by listing .class files in the directories the class loader resolves for each
 * package.
 */
package com.raltalor.android.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.raltalor.android.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Inflates the layout of every compiled view binding (com.raltalor.android.binding and
 * .databinding) through the binding, in an AppCompatActivity under the app theme (as the screens
 * hold them; some custom views need the activity), so a layout that lacks a view its
 * binding looks up, or holds it as another class, fails here.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
  /** Layouts of the bindings that offer only bind(View): their callers inflate these. */
  private static final String BIND_ONLY =
      "AdviceBinding=advice AffiliationHistoryRowBinding=affiliation_history_row "
      + "AgreementBinding=agreement_row AvatarTitleBinding=competition_template_row "
      + "BaseToolbarBinding=base_toolbar BookSuggestionBinding=book_suggestion_row "
      + "BookUserBinding=book_user_row CategoryItemBinding=category_row "
      + "ChatHeaderBinding=comparator_home_competition_header_row "
      + "ChoiceListBinding=comparator_home_competitions_row CommentBodyBinding=reply_row "
      + "CompDetailHeaderBinding=comp_detail_header CompetitionBinding=publication_competition "
      + "CompetitionCardRowBinding=comparator_competition_row "
      + "CompetitionCreateBinding=competition_item_create_row "
      + "CompetitionInfoBinding=comparator_dialog_competition_selector_row "
      + "CompetitionRankMemberBinding=competition_team_member_row "
      + "CompetitionRowBinding=competition_row "
      + "CompetitionSuggestionBinding=competition_suggestion_row "
      + "CompetitionUserBinding=competition_slide_user_row ContactFormBinding=fragment_contact "
      + "CreatePostButtonBinding=create_post_button "
      + "CustomItemBinding=comparator_dialog_custom_selector_row "
      + "EnabledTrackerBinding=enabled_tracker_row FeedActivityBinding=channels_my_tipsters_row "
      + "FixtureSuggestionBinding=fixture_selection_row FrameBinding=comparator_market_row "
      + "HomeScreenBinding=home_screen LegalLinksBinding=legal_links "
      + "LinearLayoutBinding=comparator_home_featured_sport_event_row "
      + "LivesAvatarBinding=channels_publication_lives MainContentBinding=main_content "
      + "MarketSelectionSuggestionBinding=market_selection_suggestion_row "
      + "MarketSuggestionItemBinding=market_suggestion_row "
      + "MarketTypeHeaderBinding=comparator_home_featured_date_market_type_row "
      + "MatchHeaderBinding=match_header MessageDateBinding=channels_chat_date_row "
      + "MessageItemBinding=channels_chat_message_row NotificationRowBinding=notification_row "
      + "PlayerControlBinding=player_control PopularCompetitionBinding=popular_competition_row "
      + "PopularCompetitionsBinding=publication_popular_competitions "
      + "PopularEventBinding=popular_event_row PopularEventsBinding=publication_popular_events "
      + "PostBinding=publication_post PredictionBinding=comparator_recommended_tip_row "
      + "ProfileBinding=profile_header PrtBinding=comparator_publication_recommended_tips "
      + "RankCompetitionPositionBinding=competition_position_row "
      + "RankHeaderBinding=competition_header_rank_row "
      + "RankTeamRowBinding=competition_team_rank_row RankingRowBinding=competition_rank_row "
      + "ResponsibleGamingAdviceBinding=advice SaleSummaryBinding=sale_history_row "
      + "SearchUserBinding=search_row SearchUserRowBinding=search_minimal_user_row "
      + "SingleFrameBinding=comment_row SlideGenericUserBinding=slide_generic_user_row "
      + "SlideGenericUsersBinding=publication_slide_generic_users "
      + "SmartDisplayBinding=publication_ads_row "
      + "SportCheckedItemBinding=sport_category_register_row "
      + "SportEventRowBinding=sport_event_row SportRowBinding=comparator_home_featured_sport_row "
      + "SportStepItemBinding=step_sport_row TeamHeaderBinding=team_header "
      + "TeamViewBinding=competition_team_row TipSelectionBinding=tip_selection_row "
      + "TipsterRowBinding=tipster_register_row TitleBodyArrowBinding=title_body_arrow "
      + "UserStreamBinding=channels_user_stream_message_row";

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    // The controller is built but not yet created, so the theme set next is in place before
    // onCreate inflates anything.
    ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
    // Views inflated later resolve theme attributes from this activity, so the theme must be set
    // before setup() runs.
    controller.get().setTheme(R.style.AppTheme);
    // setup() drives the activity through create, start and resume. Its context, not the
    // application's, then backs the inflater.
    Context context = controller.setup().get();
    LayoutInflater inflater = LayoutInflater.from(context);
    // SimpleDraweeView needs the image pipeline the app starts with.
    Fresco.initialize(context);
    // Each token has the form Name=layout, for example "AdviceBinding=advice", which maps the key
    // AdviceBinding to the layout advice. Two bindings may share one layout, as AdviceBinding and
    // ResponsibleGamingAdviceBinding do.
    Map<String, String> layouts = new HashMap<>();
    // Tokens must be separated by single spaces. An empty token has no '=', so indexOf returns -1
    // and substring(0, -1) throws.
    for (String pair : BIND_ONLY.trim().split(" ")) {
      layouts.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
    }
    // Failures are collected rather than thrown, so one broken binding does not hide the others.
    List<String> failures = new ArrayList<>();
    for (Class<?> binding : bindingClasses("com.raltalor.android.binding", "com.raltalor.android.databinding")) {
      try {
        // The layout is null for bindings missing from BIND_ONLY. That only matters when the
        // binding has no static inflate of its own.
        inflate(binding, inflater, layouts.get(binding.getSimpleName()));
      } catch (InvocationTargetException e) {
        failures.add(binding.getSimpleName() + ": " + e.getCause());
      } catch (ReflectiveOperationException | RuntimeException e) {
        failures.add(binding.getSimpleName() + ": " + e);
      }
    }
    // The message lists each failure on its own line. The test passes only when there are none.
    assertEquals(String.join("\n", failures), 0, failures.size());
  }

  private static void inflate(Class<?> binding, LayoutInflater inflater, String layout)
      throws ReflectiveOperationException {
    // The parent supplies layout params for the root view. It receives the views only in the merge
    // case, where the binding attaches them itself.
    FrameLayout parent = new FrameLayout(inflater.getContext());
    // getMethods returns only public methods, and the first static inflate that matches one of the
    // two shapes below is used.
    for (Method m : binding.getMethods()) {
      if (!m.getName().equals("inflate") || !Modifier.isStatic(m.getModifiers())) {
        continue;
      }
      // Calls the (inflater, parent, attachToRoot) form with false, so the root view is created
      // but not attached to the parent.
      if (m.getParameterTypes().length == 3) {
        m.invoke(null, inflater, parent, false);
        return;
      }
      // A two-argument inflate is used only when its second parameter is exactly ViewGroup. Any
      // other two-argument form is skipped.
      if (m.getParameterTypes().length == 2 && m.getParameterTypes()[1] == ViewGroup.class) {
        // A <merge> layout: its views go straight into the parent.
        m.invoke(null, inflater, parent);
        return;
      }
    }
    // Reached only when no static inflate matched, so the layout must come from BIND_ONLY.
    if (layout == null) {
      throw new IllegalStateException("no inflate() and no layout known");
    }
    // The layout id is read from the R.layout field with the given name. A misspelled name raises
    // NoSuchFieldException, which the caller records as a failure.
    View root = inflater.inflate(R.layout.class.getField(layout).getInt(null), parent, false);
    // bind is static, hence the null receiver. It throws from inside the binding when a view it
    // looks up is missing or of another class.
    binding.getMethod("bind", View.class).invoke(null, root);
  }

  private static List<Class<?>> bindingClasses(String... packages) throws Exception {
    List<Class<?>> found = new ArrayList<>();
    ClassLoader loader = BindingLayoutsTest.class.getClassLoader();
    for (String pkg : packages) {
      // A package can resolve to several directories, such as the main and test class outputs, and
      // all of them are scanned.
      for (URL url : Collections.list(loader.getResources(pkg.replace('.', '/')))) {
        // Only file URLs work here. list() returns null when the path is not a directory, and that
        // case is treated as empty.
        String[] names = new File(url.toURI()).list();
        for (String name : names == null ? new String[0] : names) {
          // Names containing '$' are nested or anonymous classes, which are skipped along with
          // every non-class file.
          if (!name.endsWith(".class") || name.contains("$")) {
            continue;
          }
          // Strips the six characters of ".class", for example "HomeScreenBinding.class" becoming
          // "HomeScreenBinding". Passing false keeps static initializers from running just to
          // inspect the class.
          Class<?> c = Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, loader);
          try {
            // getMethod sees only public methods. Requiring static excludes classes whose bind is
            // an instance method.
            if (Modifier.isStatic(c.getMethod("bind", View.class).getModifiers())) {
              found.add(c);
            }
          } catch (NoSuchMethodException notABinding) {
            // the test itself, or another class of the package
          }
        }
      }
    }
    return found;
  }
}
