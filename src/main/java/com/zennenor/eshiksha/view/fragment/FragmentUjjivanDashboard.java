/*
 * Builds a dashboard screen: it inflates the layout, binds its views with ButterKnife, wires each
 * tile to the activity it opens, and then picks which sections to show from the organisation code
 * of the signed-in employee. Data reaches the screen through Retrofit calls that run
 * asynchronously and write straight into the bound views from their callbacks. There are three
 * such requests: a banner image list, a points panel shown for the "bfdl" organisation only, and
 * for every other organisation a rankings request. The rankings request fills the user's own rank
 * card and then the top-ranked list. The API client and the Authorization header value are set
 * once in onCreate and shared by every request.
 */
package com.zennenor.eshiksha.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.zennenor.eshiksha.R;
import com.zennenor.eshiksha.adapter.AdapterBannerImages;
import com.zennenor.eshiksha.adapter.AdapterHDFCLeaderboard;
import com.zennenor.eshiksha.database.DatabaseHandler;
import com.zennenor.eshiksha.model.EmployeeLogin;
import com.zennenor.eshiksha.model.ModelBannerPaths;
import com.zennenor.eshiksha.model.ModelGetRankings;
import com.zennenor.eshiksha.model.ModelLCP;
import com.zennenor.eshiksha.model.ModelLCPTCP;
import com.zennenor.eshiksha.model.ModelLeaderBoard;
import com.zennenor.eshiksha.model.ModelLeaderBoardRequest;
import com.zennenor.eshiksha.model.ModelMobilePermissions;
import com.zennenor.eshiksha.model.ModelTCPList;
import com.zennenor.eshiksha.profab.ActivityProfab;
import com.zennenor.eshiksha.service.APIInterface;
import com.zennenor.eshiksha.service.ServiceClass;
import com.zennenor.eshiksha.utils.CommonFunctions;
import com.zennenor.eshiksha.utils.DataSecurity;
import com.zennenor.eshiksha.utils.LogPrint;
import com.zennenor.eshiksha.utils.SessionStore;
import com.zennenor.eshiksha.view.ActivityCategorization;
import com.zennenor.eshiksha.view.ActivityHelp;
import com.zennenor.eshiksha.view.ActivityMyCalender;
import com.zennenor.eshiksha.view.ActivitySetting;
import com.zennenor.eshiksha.view.ActivitySocial;
import com.zennenor.eshiksha.view.ActivityUserProgress;
import com.zennenor.eshiksha.view.AllCoursesActivity;
import com.zennenor.eshiksha.view.LCPTCPActivity;
import com.zennenor.eshiksha.view.LeaderBoardActivity;
import com.zennenor.eshiksha.view.MyTeamActivity;
import com.zennenor.eshiksha.view.SurveyActivity;
import com.zennenor.eshiksha.view.TODOListActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 *
 * This Class responsible to perform various operations on Dashboard page fetched contents from API and shows on UI.
 *
 */

public class FragmentUjjivanDashboard extends Fragment {
    private static final String TAG = "FragmentUjjivanDashboard";
    View rootView;
    @BindView(R.id.cardMyCourses)
    LinearLayout cardMyCourses;
    @BindView(R.id.layoutHelp)
    LinearLayout layoutHelp;
    @BindView(R.id.layout_help)
    RelativeLayout layout_help;
    @BindView(R.id.layoutILT)
    LinearLayout layoutILT;
    @BindView(R.id.layout_ilt)
    RelativeLayout layout_ilt;
    @BindView(R.id.menuCourses)
    AppCompatImageView menuCourses;
    @BindView(R.id.menuKnowledgeCafe)
    RelativeLayout menuKnowledgeCafe;
    /**
     * Fields ending in _cspl are alternate versions of the standard tiles. They become visible
     * only when the org code is "cspl", and they open the same activities as their standard
     * counterparts.
     */
    @BindView(R.id.menuKnowledgeCafe_cspl)
    RelativeLayout menuKnowledgeCafe_cspl;
    @BindView(R.id.setting_cspl)
    RelativeLayout setting_cspl;
    @BindView(R.id.menuExplore_cspl)
    RelativeLayout menuExplore_cspl;
    @BindView(R.id.menuExplore)
    RelativeLayout menuExplore;
    @BindView(R.id.menuToDo)
    RelativeLayout menuToDo;
    @BindView(R.id.menuToDo_cspl)
    RelativeLayout menuToDo_cspl;
    @BindView(R.id.titleKnowledgeCafe)
    AppCompatTextView titleKnowledgeCafe;
    @BindView(R.id.titleTodoList)
    AppCompatTextView titleTodoList;
    @BindView(R.id.TeamCsplLayout)
    RelativeLayout TeamCsplLayout;
    @BindView(R.id.layoutHRSaathi)
    LinearLayout layoutHRSaathi;
    @BindView(R.id.layoutSurvey)
    RelativeLayout layoutSurvey;
    @BindView(R.id.cardTeam)
    CardView cardTeam;
    @BindView(R.id.cardTeamCspl)
    CardView cardTeamCspl;
    @BindView(R.id.cardMyProgress)
    LinearLayout cardMyProgress;
    @BindView(R.id.cardContinueLearning)
    CardView cardContinueLearning;
    @BindView(R.id.cardSurvey)
    CardView cardSurvey;
    @BindView(R.id.cardCalender)
    CardView cardCalender;
    /**
     * Horizontal strip that holds the banner images. It gets its layout manager and adapter only
     * when the banner request returns 200.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Horizontal list of top-ranked users. It is swapped with textNoLeaderboardData: each path
     * either shows this list and hides the text, or does the reverse.
     */
    @BindView(R.id.recycler_Leaderboard)
    RecyclerView recyclerLeaderboard;
    @BindView(R.id.text_view_all_leaders)
    AppCompatTextView textViewAllLeaders;
    @BindView(R.id.text_no_leaderboard_data)
    AppCompatTextView textNoLeaderboardData;

    /**
     * Container for the points panel. It is made visible only in the "bfdl" branch of
     * onActivityCreated, which also starts the request that fills it.
     */
    @BindView(R.id.LCPTCPDetailsLayout)
    LinearLayout LCPTCPDetailsLayout;

    //LCP Layout
    @BindView(R.id.LCPDescription)
    AppCompatTextView LCPDescription;
    @BindView(R.id.LCPdescriptionPoints)
    AppCompatTextView LCPdescriptionPoints;
    @BindView(R.id.viewall_lcp)
    AppCompatTextView viewall_lcp;

    //TCP Layout
    @BindView(R.id.TCPDescription)
    AppCompatTextView TCPDescription;
    @BindView(R.id.TCPdescriptionPoints)
    AppCompatTextView TCPdescriptionPoints;

    @BindView(R.id.viewall_tcp)
    AppCompatTextView viewall_tcp;

    //MY RANK
    @BindView(R.id.userLeaderProfilePic)
    CircleImageView userLeaderProfilePic;
    @BindView(R.id.userLeaderName)
    AppCompatTextView userLeaderName;
    @BindView(R.id.userLeaderRank)
    AppCompatTextView userLeaderRank;
    @BindView(R.id.userLeaderPointsEarned)
    AppCompatTextView userLeaderPointsEarned;
    /**
     * Made visible when the top-ranks request starts, and hidden again on every outcome of that
     * request.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Holds the user's own rank card. It is hidden whenever no own ranking comes back, so the card
     * never shows stale or placeholder values.
     */
    @BindView(R.id.pictureLayout)
    RelativeLayout pictureLayout;
    @BindView(R.id.leaderboard_back)
    RelativeLayout leaderboard_back;
    @BindView(R.id.leaderboardTextLayout)
    RelativeLayout leaderboardTextLayout;
    /**
     * Hidden for several organisation codes. It is always hidden together with setWeightSum(3) on
     * middle_layout, so the row is sized against a total of 3.
     */
    @BindView(R.id.profab_layout)
    RelativeLayout profab_layout;

    /**
     * top_layout, card_footer and middle_layout are replaced by their _cspl counterparts when the
     * org code is "cspl".
     */
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.card_footer)
    CardView card_footer;

    @BindView(R.id.top_layout_cspl)
    LinearLayout top_layout_cspl;

    @BindView(R.id.card_footer_cspl)
    LinearLayout card_footer_cspl;

    @BindView(R.id.middle_layout)
    LinearLayout middle_layout;
    @BindView(R.id.footer_layout)
    LinearLayout footer_layout;
    /**
     * Banner data and adapter are replaced wholesale on each successful banner response; nothing
     * appends to them.
     */
    AdapterBannerImages adapterBannerImages;
    List<ModelBannerPaths> modelBannerPaths;
    private AdapterHDFCLeaderboard leaderboardAdapter;
    /**
     * Top-ranking list from the last rankings response. setLeaderboardList removes the user's own
     * entries from this same list after handing it to the adapter.
     */
    private List<ModelLeaderBoard> leaderBoardList;
    List<ModelLeaderBoard> leaderboardDashList = new ArrayList<>();
    /**
     * Retrofit service created in onCreate. If that creation throws, the exception is swallowed
     * and this stays null, so every later request fails inside its own try block.
     */
    APIInterface userBaseAPIService;
    /**
     * Holds "<token type> <access token>" from the login session and is sent as the Authorization
     * value on every call, including the profile picture load.
     */
    private String access_token = "";
    private String userRole;
    private String userName = "";
    /**
     * Used as the ranks count in the own-rank request, i.e. 10 entries.
     */
    private int PAGE_SIZE = 10;
    /**
     * Filled from the fragment arguments under the "isILTAccessible" key when arguments are
     * present; otherwise it keeps this empty list.
     */
    List<ModelMobilePermissions> modelMobilePermissions = new ArrayList<>();
    /**
     * The user's own leaderboard entry. It is set from a rankings response before the rank card is
     * drawn.
     */
    private ModelLeaderBoard myLeaderBoard;
    /**
     * Rank of the signed-in user. It stays 0 until an own-ranking entry arrives, and the top-ranks
     * filter skips entries whose rank equals it.
     */
    private int myRank = 0;
    /**
     * Set in setMyRankings. setLeaderboardList compares entries against it, so it must be assigned
     * before that method runs for the user's own entry to be removed.
     */
    private String username;
    /**
     * Local database handle. It is opened in onActivityCreated and used only to read the stored
     * employee record.
     */
    DatabaseHandler dbHandler;
    /**
     * Source of the org code that drives every layout branch. When the database has no record, it
     * is rebuilt from SessionStore.
     */
    EmployeeLogin employeeLogin;
    /**
     * Starts as an empty instance and is replaced by the response body when the points request
     * succeeds.
     */
    ModelLCPTCP modelLCPTCP = new ModelLCPTCP();

    private boolean lcpFlag;
    /**
     * First entries of lcpList and tcpList feed the panel text. Both lists are replaced on each
     * successful points response.
     */
    List<ModelLCP> lcpList;
    List<ModelTCPList> tcpList;
    private boolean tcpFlag;

    /**
     * Runs before any view exists, so it only prepares non-view state: the locale, the API client,
     * the header value and the decrypted role.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            //set language
            CommonFunctions.setLocale((AppCompatActivity) getActivity());
            // The service is built from the course base URL client. Every request in this class
            // goes through this one instance.
            userBaseAPIService = ServiceClass.courseBaseUrlRetrofitClient().create(APIInterface.class);
            // Requires a completed login, because both SessionStore objects are read here. A null
            // session throws and the exception is caught, leaving access_token at "".
            access_token = SessionStore.modelLoginResponse.getToken_type() + " " + SessionStore.modelLoginResponse.getAccess_token();
            // The role arrives encrypted in the stored user details and is decrypted before it is
            // kept.
            userRole = DataSecurity.DecryptServerResponce(SessionStore.modelUserDetails.getUserRole());
        } catch (Exception e) {
        }
    }

    /**
     * Only inflates and binds the views. Listeners and data loading wait for onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ujjivan_dashboard, container, false);
        // Binding must happen before any bound field is used, because listeners and callbacks
        // dereference those fields directly.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Runs after the views exist, so this is where listeners are attached, requests are started
     * and per-organisation visibility is applied.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast is unchecked, so whatever is stored under this key must be a serializable
            // List of ModelMobilePermissions.
            modelMobilePermissions = (List<ModelMobilePermissions>) bundle.getSerializable("isILTAccessible");
        }
        // Listeners are attached before any request is started, so taps work even while data is
        // still loading.
        setActionListeners();
        getBannerImages();

        // Opens the local database using the key string passed here, then reads the stored
        // employee record.
        dbHandler = new DatabaseHandler(getContext(), "suTE2nIRsoch7mh74cHmDg==");
        employeeLogin = dbHandler.getEmployeeData();
        // With no stored record, a fresh EmployeeLogin built from SessionStore's org name and user
        // id supplies the org code for the checks below.
        if (employeeLogin == null) {
            employeeLogin = new EmployeeLogin();
            employeeLogin.setOrg_code(SessionStore.ORG_NAME);
            employeeLogin.setUser_id(SessionStore.USER_ID);

        }

        // Only the "bfdl" organisation gets the points panel, and it does so instead of the
        // rankings request. Every other code reaches getRankings, so these two requests never both
        // run.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("bfdl")) {
            LCPTCPDetailsLayout.setVisibility(View.VISIBLE);
            // The weight sum drops to 3 at the same moment profab_layout and the leaderboard
            // headers are hidden, so the middle row is laid out against that total.
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
            leaderboardTextLayout.setVisibility(View.GONE);
            leaderboard_back.setVisibility(View.GONE);

            getLCPTCPDetails();
        } else
            getRankings();


        // These org-code checks are independent ifs, not an else chain. One code can match several
        // of them, and later blocks can override what earlier ones set. For example, "maxfashion"
        // matches both the classroom block and the weight-sum list below.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("cspl")) {

            cardMyProgress.setVisibility(View.GONE);
            middle_layout.setVisibility(View.GONE);
            top_layout.setVisibility(View.GONE);
            top_layout_cspl.setVisibility(View.VISIBLE);

            card_footer.setVisibility(View.GONE);
            card_footer_cspl.setVisibility(View.VISIBLE);

            // The cspl variant also swaps the courses menu icon for its own drawable.
            menuCourses.setImageResource(R.drawable.play_cspl);
        }
        // For "shfl", the knowledge tile is retitled with the Learning_bytes string and the middle
        // row loses profab_layout.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("shfl")) {
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
            titleKnowledgeCafe.setText(getContext().getResources().getString(R.string.Learning_bytes));
        }

        //hide the Classroom menu from dashboard
        if (employeeLogin.getOrg_code().equalsIgnoreCase("maxfashion")) {
            // The footer weight sum drops to 3 because the classroom tile is hidden from it.
            footer_layout.setWeightSum(3);
            layout_ilt.setVisibility(View.GONE);
        }
        // equalsIgnoreCase makes every one of these checks case-insensitive, so "ail" and "AIL"
        // are treated alike.
        if (employeeLogin.getOrg_code().equalsIgnoreCase("AIL") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("ghfl") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("page") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("tcns") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("tcnsuat") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("vehicles") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("maxfashion") ||
                employeeLogin.getOrg_code().equalsIgnoreCase("wnsuat")) {
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
        }

        if (employeeLogin.getOrg_code().equalsIgnoreCase("shfl")) {
            middle_layout.setWeightSum(3);
            profab_layout.setVisibility(View.GONE);
            titleKnowledgeCafe.setText(getContext().getResources().getString(R.string.Learning_bytes));

        }
        // For "wnsuat", the knowledge tile shows the social title. This runs after the weight-sum
        // block, which also matched "wnsuat".
        if (employeeLogin.getOrg_code().equalsIgnoreCase("wnsuat")) {
            titleKnowledgeCafe.setText(getContext().getResources().getString(R.string.socialTitle));
        }

        if (employeeLogin.getOrg_code().equalsIgnoreCase("HDBFS")) {
            titleTodoList.setText(getContext().getResources().getString(R.string.Mandatory_Courses));
        }

    }

    /**
     * Fetches the points summary and shows the first entry of each list in the panel. An empty
     * list instead hides that list's "view all" link, so the link only appears when there is
     * something behind it.
     */
    private void getLCPTCPDetails() {
        try {
            // enqueue runs the request off the main thread, and Retrofit delivers the callbacks
            // afterwards. The fragment may already be detached by then, which is why each callback
            // body sits in a try block.
            userBaseAPIService.getLCPTCPPDetails(access_token).enqueue(new Callback<ModelLCPTCP>() {
                @Override
                public void onResponse(Call<ModelLCPTCP> call, Response<ModelLCPTCP> response) {
                    try {
                        if (response.isSuccessful()) {
                            // Only an exact 200 fills the panel. Any other 2xx code leaves it
                            // untouched and shows no message.
                            if (response.code() == 200) {
                                modelLCPTCP = response.body();
                                // Reads the nested lists out of the body. If the body or a nested
                                // object is null, the exception is caught and the panel keeps its
                                // layout defaults.
                                lcpList = modelLCPTCP.getaPILCPDetailsPoints().getaPILCPDetails();
                                tcpList = modelLCPTCP.getaPITCPDetailsPoints().getaPITCPDetails();
                                // The first TCP entry supplies the source text and the points. For
                                // example, points 40 is shown as "40".
                                if (tcpList.size() > 0) {
                                    TCPDescription.setText(tcpList.get(0).getSource());
                                    TCPdescriptionPoints.setText(String.valueOf(tcpList.get(0).getPoints()));

                                } else {
                                    // No TCP entries: the description keeps its layout text and
                                    // the "view all" link is hidden.
                                    viewall_tcp.setVisibility(View.GONE);
                                }

                                // The LCP side reads description and getPoint, unlike the TCP
                                // side, which reads source and getPoints.
                                if (lcpList.size() > 0) {
                                    LCPDescription.setText(lcpList.get(0).getDescription());
                                    LCPdescriptionPoints.setText(String.valueOf(lcpList.get(0).getPoint()));
                                } else {
                                    viewall_lcp.setVisibility(View.GONE);
                                }


                            }
                        } else {
                            // Any non-2xx response reuses the leaderboard error string.
                            Toast.makeText(getActivity(), getResources().getString(R.string.leaderboard_err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onFailure(Call<ModelLCPTCP> call, Throwable t) {
                    try {
                        // getResources can throw once the fragment is detached. The try block
                        // keeps a late failure callback from crashing.
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });
        } catch (Exception e) {
            // Reached only if building or enqueuing the call throws synchronously, for example
            // when the service is null.
            Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Attaches a click listener to each dashboard tile. Each listener starts one activity,
     * sometimes with string extras that the target reads.
     */
    private void setActionListeners() {
        cardMyCourses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                // AllCoursesActivity is told its title through "PageTitle" and whether to show
                // tabs through "isTab". Both values are strings such as "Yes" or "No", not
                // booleans.
                intent.putExtra("PageTitle", getContext().getResources().getString(R.string.my_courses_page_title));
                intent.putExtra("isTab", "Yes");
                startActivity(intent);
            }
        });
        viewall_lcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LCPTCPActivity.class);
                // LCPTCPActivity reads the title under "pageTitle" with a lowercase p, a different
                // key from the one AllCoursesActivity uses. The literal "LCP Details" or "TCP
                // Details" is the only thing that tells the two panels apart.
                intent.putExtra("pageTitle", "LCP Details");
                startActivity(intent);
            }
        });

        viewall_tcp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), LCPTCPActivity.class);
                intent.putExtra("pageTitle", "TCP Details");
                startActivity(intent);
            }
        });

        cardMyProgress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivityUserProgress.class);
                startActivity(intent);
            }
        });
        // Opens the same courses screen as the courses card, filtered by the "status" extra set to
        // "inprogress" and without tabs.
        cardContinueLearning.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
            intent.putExtra("status", "inprogress");
            intent.putExtra("PageTitle", getContext().getResources().getString(R.string.Continue_learning_menu));
            intent.putExtra("isTab", "No");
            startActivity(intent);
        });

        // The survey card opens ActivityProfab. The separate layoutSurvey tile further down is the
        // one that opens SurveyActivity.
        cardSurvey.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityProfab.class);
            startActivity(intent);
        });

        cardCalender.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityMyCalender.class);
            startActivity(intent);
        });

        cardTeam.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyTeamActivity.class);
            startActivity(intent);
        });

        // Each _cspl tile repeats its standard tile's target, so changing a destination means
        // updating both listeners.
        cardTeamCspl.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MyTeamActivity.class);
            startActivity(intent);
        });

        menuExplore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityCategorization.class);
            startActivity(intent);
        });

        menuExplore_cspl.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityCategorization.class);
            startActivity(intent);
        });

        menuToDo.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TODOListActivity.class);
            startActivity(intent);
        });

        menuToDo_cspl.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TODOListActivity.class);
            startActivity(intent);
        });

        menuKnowledgeCafe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivitySocial.class);
                startActivity(intent);
            }
        });

        menuKnowledgeCafe_cspl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActivitySocial.class);
                startActivity(intent);
            }
        });

        // The try block keeps a failed activity start from crashing the dashboard; the exception
        // is swallowed.
        textViewAllLeaders.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(getActivity(), LeaderBoardActivity.class);
                startActivity(intent);
            } catch (Exception e) {
                e.getLocalizedMessage();
            }

        });

        // The classroom tile reuses AllCoursesActivity. It passes the fixed title "Classroom" and
        // adds a "Title" extra built from two string resources joined by a space.
        layoutILT.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(getActivity(), AllCoursesActivity.class);
                intent.putExtra("PageTitle", "Classroom");
                intent.putExtra("isTab", "No");
                intent.putExtra("Title", getResources().getString(R.string.menu_ilt) + " " + getResources().getString(R.string.coursesTitle));
                startActivity(intent);
            } catch (Exception e) {
                LogPrint.e("TAG", "--> Exception--> " + e.getMessage());
            }


        });

        // Despite its name, the layoutHRSaathi tile opens the settings activity, the same target
        // as setting_cspl.
        layoutHRSaathi.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivitySetting.class);
            startActivity(intent);
        });

        setting_cspl.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivitySetting.class);
            startActivity(intent);
        });

        // layoutSurvey opens SurveyActivity, unlike cardSurvey above.
        layoutSurvey.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SurveyActivity.class);
            startActivity(intent);
        });

        layoutHelp.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ActivityHelp.class);
            startActivity(intent);
        });
    }


    /**
     * Fetches the list of banner image paths and shows them in the horizontal strip. On a 200
     * response the whole adapter is rebuilt from the body.
     */
    private void getBannerImages() {
        try {
            Call<List<ModelBannerPaths>> call = userBaseAPIService.getAllImagesPath(access_token);
            call.enqueue(new Callback<List<ModelBannerPaths>>() {
                @Override
                public void onResponse(Call<List<ModelBannerPaths>> call, Response<List<ModelBannerPaths>> res) {
                    try {
                        // Any non-200 code shows a generic toast. Transport failures go to
                        // onFailure, which only logs.
                        if (res.code() == 200) {
                            modelBannerPaths = res.body();

                            // A fresh horizontal LinearLayoutManager and adapter are set on each
                            // success, so a repeated call replaces rather than appends.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                            adapterBannerImages = new AdapterBannerImages(getActivity(), modelBannerPaths);
                            recyclerView.setAdapter(adapterBannerImages);
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                // A network failure is logged but not shown, so the strip just stays empty.
                @Override
                public void onFailure(Call<List<ModelBannerPaths>> call, Throwable t) {
                    LogPrint.i("Failure", "--> " + t.toString());
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Requests the top 10 ranks and shows a short list in the leaderboard strip. With 5 or more
     * entries, it keeps only the first five whose rank differs from myRank.
     */
    private void getLeaderboardList() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            ModelLeaderBoardRequest requestLeaderboard = new ModelLeaderBoardRequest();
            // An empty configured column and an empty house code are sent here, whereas
            // getRankings sends null for the house code.
            requestLeaderboard.setRanks(10);
            requestLeaderboard.setConfiguredColumnName("");
            requestLeaderboard.setHouseCode("");
            Call<List<ModelLeaderBoard>> call = userBaseAPIService.getTopRanks(access_token, requestLeaderboard);

            call.enqueue(new Callback<List<ModelLeaderBoard>>() {
                @Override
                public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                    try {
                        // A null body is treated like an empty list: the spinner is hidden and the
                        // no-data text is shown.
                        if (response.body() != null) {
                            List<ModelLeaderBoard> topLeaderBoards = new ArrayList<>();

                            progressBar.setVisibility(View.GONE);
                            if (response.body().size() > 0) {
                                textNoLeaderboardData.setVisibility(View.GONE);
                                recyclerLeaderboard.setVisibility(View.VISIBLE);
                                leaderBoardList = response.body();
                                int count = 0;

                                if (response.body().size() >= 5) {
                                    // take the first five entries other than the user's own rank
                                    while (topLeaderBoards.size() <= 4) {
                                        // For example, with myRank 3 and ranks 1 to 10, the loop
                                        // adds ranks 1, 2, 4, 5 and 6 and stops with count at 6.
                                        // With myRank still 0, nothing is skipped unless an entry
                                        // has rank 0.
                                        if (leaderBoardList.get(count).getRank() != myRank) {
                                            topLeaderBoards.add(leaderBoardList.get(count));
                                        }
                                        count++;
                                    }

                                } else {
                                    // Fewer than five entries are shown as returned, without the
                                    // own-rank filter.
                                    topLeaderBoards = response.body();
                                }

                                // A new horizontal manager and adapter are built from the filtered
                                // list on every response.
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                recyclerLeaderboard.setLayoutManager(linearLayoutManager);
                                leaderboardAdapter = new AdapterHDFCLeaderboard(getActivity(), topLeaderBoards);
                                recyclerLeaderboard.setAdapter(leaderboardAdapter);
                            } else {
                                recyclerLeaderboard.setVisibility(View.GONE);
                                textNoLeaderboardData.setVisibility(View.VISIBLE);
                            }

                        } else {
                            progressBar.setVisibility(View.GONE);
                            recyclerLeaderboard.setVisibility(View.GONE);
                            textNoLeaderboardData.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }

                // A transport failure shows the server error toast and switches the strip to its
                // no-data state.
                @Override
                public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                        recyclerLeaderboard.setVisibility(View.GONE);
                        textNoLeaderboardData.setVisibility(View.VISIBLE);
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(getActivity(), R.string.server_error, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests the user's own ranking and the top 5 ranks in one call. It fills the rank card
     * first and then the top list. That order matters, because setMyRankings sets the username
     * that setLeaderboardList filters out.
     */
    private void getRankings() {

        try {
            ModelLeaderBoardRequest requestLeaderboard = new ModelLeaderBoardRequest();
            // Asks for 5 ranks and sends null for the house code, where the other ranking requests
            // send "".
            requestLeaderboard.setRanks(5);
            requestLeaderboard.setConfiguredColumnName("");
            requestLeaderboard.setHouseCode(null);
            Call<ModelGetRankings> call = userBaseAPIService.getRankings(access_token, requestLeaderboard);

            call.enqueue(new Callback<ModelGetRankings>() {
                @Override
                public void onResponse(Call<ModelGetRankings> call, Response<ModelGetRankings> response) {
                    try {
                        // A null body hides the rank card and shows the leaderboard error toast.
                        if (response.body() != null) {
                            if (response.code() == 200) {

                                // Own ranking is used only when the list is non-null, non-empty
                                // and its first element is non-null. In every other case the rank
                                // card is hidden.
                                if (response.body().getMyRanking() != null && !response.body().getMyRanking().isEmpty() && response.body().getMyRanking().get(0) != null) {

                                    myLeaderBoard = response.body().getMyRanking().get(0);

                                    // Must run before setLeaderboardList so that username is known
                                    // when the top list is filtered.
                                    setMyRankings();

                                } else {
                                    pictureLayout.setVisibility(View.GONE);
                                }
                                // A null top list switches the strip to the no-data text. A
                                // non-null list, even an empty one, goes to setLeaderboardList.
                                if (response.body().getTopRanking() != null) {
                                    leaderBoardList = response.body().getTopRanking();
                                    setLeaderboardList();
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                    recyclerLeaderboard.setVisibility(View.GONE);
                                    textNoLeaderboardData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A non-null body with a code other than 200 hides only the rank
                                // card; the leaderboard strip is left as it was.
                                pictureLayout.setVisibility(View.GONE);
                            }

                        } else {
                            pictureLayout.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.leaderboard_err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }
                }

                // A transport failure only shows a toast. The rank card and the strip keep their
                // current state.
                @Override
                public void onFailure(Call<ModelGetRankings> call, Throwable t) {
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Returns i followed by its English ordinal suffix. The suffix comes from the last digit,
     * except that remainders 11 to 13 modulo 100 take "th".
     */
    public static String ordinal(int i) {
        // Indexed by the last digit: 0 and 4 to 9 give "th", 1 gives "st", 2 gives "nd", 3 gives
        // "rd".
        String[] sufixes = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        // i must be non-negative. Java's % keeps the sign of i, so a negative value would give a
        // negative array index below and throw.
        switch (i % 100) {
            case 11:
            case 12:
            case 13:
                return i + "th";
            default:
                // Traces: 23 gives 23 % 10 = 3, so "23rd". 101 gives 1, so "101st". 112 has 112 %
                // 100 = 12, so the case above returns "112th".
                return i + sufixes[i % 10];
        }
    }

    /**
     * Fetches the own-rank list and fills the rank card from its first entry. It also records
     * myRank, which the top-ranks filter in getLeaderboardList compares against.
     */
    private void getMyRank() {
        try {
            ModelLeaderBoardRequest requestLeaderboard = new ModelLeaderBoardRequest();
            // Sends PAGE_SIZE, currently 10, as the ranks count.
            requestLeaderboard.setRanks(PAGE_SIZE);
            requestLeaderboard.setConfiguredColumnName("");
            requestLeaderboard.setHouseCode("");

            Call<List<ModelLeaderBoard>> call = userBaseAPIService.getMyRank(access_token, requestLeaderboard);

            call.enqueue(new Callback<List<ModelLeaderBoard>>() {
                @Override
                public void onResponse(Call<List<ModelLeaderBoard>> call, Response<List<ModelLeaderBoard>> response) {
                    try {
                        if (response.body() != null) {

                            // An empty list hides the rank card. Only element 0 is read, even if
                            // more entries come back.
                            if (response.body().size() > 0) {
                                myLeaderBoard = response.body().get(0);
                                userLeaderName.setText(myLeaderBoard.getUserName());
                                userLeaderRank.setText(String.valueOf(myLeaderBoard.getRank()));
                                userLeaderPointsEarned.setText(String.valueOf(myLeaderBoard.getTotalPoint() + " Points"));
                                // Unlike setMyRankings, this path does not set username, so
                                // setLeaderboardList would find no own entry to remove after it.
                                myRank = myLeaderBoard.getRank();

                                // The bundled avatar serves as both placeholder and error image,
                                // so the card never shows a blank picture slot.
                                RequestOptions options = new RequestOptions()
                                        .placeholder(R.mipmap.ic_leader_avtar)
                                        .error(R.mipmap.ic_leader_avtar);

                                // The profile picture is fetched with the Authorization header
                                // attached through GlideUrl, because the endpoint needs the same
                                // token as the API calls. The session avatar URL is loaded as a
                                // thumbnail while the full picture loads.
                                Glide.with(getActivity())
                                        .applyDefaultRequestOptions(options)
                                        .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder()
                                                .addHeader("Authorization", access_token)
                                                .build()))
                                        .thumbnail(Glide.with(getActivity())
                                                .load(SessionStore.Avatar_Url))
                                        .into(userLeaderProfilePic);
                            } else {
                                // An empty own-rank list hides the card instead of showing blank
                                // fields.
                                pictureLayout.setVisibility(View.GONE);
                            }
                        } else {
                            pictureLayout.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.leaderboard_err), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onFailure(Call<List<ModelLeaderBoard>> call, Throwable t) {
                    try {
                        Toast.makeText(getActivity(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows leaderBoardList in the strip and then removes every entry whose user name matches the
     * signed-in user's, so the user appears only in their own rank card.
     */
    private void setLeaderboardList() {
        // An empty list hides the spinner and shows the no-data text.
        if (leaderBoardList.size() != 0) {
            progressBar.setVisibility(View.GONE);

            if (leaderBoardList.size() > 0) {
                textNoLeaderboardData.setVisibility(View.GONE);
                recyclerLeaderboard.setVisibility(View.VISIBLE);

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                recyclerLeaderboard.setLayoutManager(linearLayoutManager);
                // The adapter is created with leaderBoardList itself. The removal below runs after
                // this line, which is why the adapter is notified afterwards.
                leaderboardAdapter = new AdapterHDFCLeaderboard(getActivity(), leaderBoardList);
                recyclerLeaderboard.setAdapter(leaderboardAdapter);
                // drop the user's own entry from the top list
                Iterator<ModelLeaderBoard> iterator = leaderBoardList.iterator();
                // An Iterator is used because removing through a for-each loop over the same list
                // would throw ConcurrentModificationException.
                while (iterator.hasNext()) {
                    // equals(username) is called on the entry's name. If username is still null
                    // because setMyRankings never ran, no entry matches and nothing is removed.
                    if (iterator.next().getUserName().equals(username)) {
                        iterator.remove();
                    }
                }
                // Tells the adapter the list changed after the removal, so the strip redraws
                // without the user's own entry.
                leaderboardAdapter.notifyDataSetChanged();
            } else {
                recyclerLeaderboard.setVisibility(View.GONE);
                textNoLeaderboardData.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerLeaderboard.setVisibility(View.GONE);
            textNoLeaderboardData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the rank card from myLeaderBoard and stores myRank and username for the top-list
     * filter. When no entry was set, it hides the card instead.
     */
    private void setMyRankings() {
        if (myLeaderBoard != null) {
            userLeaderName.setText(myLeaderBoard.getUserName());
            userLeaderRank.setText(String.valueOf(myLeaderBoard.getRank()));
            // For example, totalPoint 120 is shown as "120 Points". The concatenation happens
            // before String.valueOf, which therefore only receives a string.
            userLeaderPointsEarned.setText(String.valueOf(myLeaderBoard.getTotalPoint() + " Points"));
            myRank = myLeaderBoard.getRank();
            // setLeaderboardList compares each top-list entry's name against this value when it
            // removes the user's own entry.
            username = myLeaderBoard.getUserName();

            // Same avatar fallback as the own-rank request: the bundled image stands in while
            // loading and on error.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_leader_avtar)
                    .error(R.mipmap.ic_leader_avtar);

            // Loads the authenticated profile picture into the circular image, using the session
            // avatar URL as a thumbnail until the full image arrives.
            Glide.with(getActivity())
                    .applyDefaultRequestOptions(options)
                    .load(new GlideUrl(ServiceClass.BASE_URL + "/api/v1/user/GetMyProfilePicture", new LazyHeaders.Builder()
                            .addHeader("Authorization", access_token)
                            .build()))
                    .thumbnail(Glide.with(getActivity())
                            .load(SessionStore.Avatar_Url))
                    .into(userLeaderProfilePic);
        } else {
            // No own entry was received, so the whole rank card is hidden.
            pictureLayout.setVisibility(View.GONE);
        }
    }

}
