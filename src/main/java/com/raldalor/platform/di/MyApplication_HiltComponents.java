/*
 * Declares the Dagger component tree that Hilt builds for the app, from one root component down to
 * per-view children. A parent reaches each child through a small module that names the child as a
 * subcomponent and binds its Builder to the matching Hilt builder interface. Hilt's manager
 * classes then fetch that builder through the entry-point interfaces the parent implements. The
 * chain runs SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewWithFragmentC, with ServiceC
 * under SingletonC, ViewModelC under ActivityRetainedC and ViewC under ActivityC. The injector
 * interfaces on SingletonC, ActivityC and FragmentC let the application, each activity and each
 * fragment be field-injected from the component of its own lifetime.
 */
package com.raldalor.platform.di;

import com.raldalor.platform.MainActivity_GeneratedInjector;
import com.raldalor.platform.game.JSGame_GeneratedInjector;
import com.raldalor.platform.network.NetworkModule;
import com.raldalor.platform.network.RetrofitModule;
import com.raldalor.platform.ui.contactsupport.Contactsupport_GeneratedInjector;
import com.raldalor.platform.ui.dashboard.MainHome_GeneratedInjector;
import com.raldalor.platform.ui.dashboard.fragment.home.HomeFragment_GeneratedInjector;
import com.raldalor.platform.ui.dashboard.fragment.result.ResultFragment_GeneratedInjector;
import com.raldalor.platform.ui.dashboard.fragment.setting.SettingFragment_GeneratedInjector;
import com.raldalor.platform.ui.dashboard.fragment.wallet.WalletFragment_GeneratedInjector;
import com.raldalor.platform.ui.editprofile.EditProfile_GeneratedInjector;
import com.raldalor.platform.ui.gameresult.BattlePlaySuccessFromRoom_GeneratedInjector;
import com.raldalor.platform.ui.gameresult.BattlePlaySuccess_GeneratedInjector;
import com.raldalor.platform.ui.gameresult.LeaguePlaySuccess_GeneratedInjector;
import com.raldalor.platform.ui.login.Login_GeneratedInjector;
import com.raldalor.platform.ui.onboarding.OnBoardingScreen_GeneratedInjector;
import com.raldalor.platform.ui.otp.OtpScreen_GeneratedInjector;
import com.raldalor.platform.ui.otpfordeleteac.OtpForDeleteAc_GeneratedInjector;
import com.raldalor.platform.ui.playwithfriends.CreateRoomFragment_GeneratedInjector;
import com.raldalor.platform.ui.playwithfriends.JoinRoomFragment_GeneratedInjector;
import com.raldalor.platform.ui.playwithfriends.PlayAgainDialog_GeneratedInjector;
import com.raldalor.platform.ui.playwithfriends.PlayAgainPageRequest_GeneratedInjector;
import com.raldalor.platform.ui.playwithfriends.PlayAgainPage_GeneratedInjector;
import com.raldalor.platform.ui.playwithfriends.PlayWithFriendHistory_GeneratedInjector;
import com.raldalor.platform.ui.playwithfriends.PlayWithFriendsFragment_GeneratedInjector;
import com.raldalor.platform.ui.privacypolicy.Privacypolicy_GeneratedInjector;
import com.raldalor.platform.ui.prizebreakupleaderboard.PrizeBreakupLeaderBoard_GeneratedInjector;
import com.raldalor.platform.ui.prizebreakupleaderboard.fragment.LeaderBoardFragment_GeneratedInjector;
import com.raldalor.platform.ui.prizebreakupleaderboard.fragment.PrizeBreakUpFragment_GeneratedInjector;
import com.raldalor.platform.ui.profile.Profile_GeneratedInjector;
import com.raldalor.platform.ui.searchingopponet.SearchingOpponet_GeneratedInjector;
import com.raldalor.platform.ui.setusername.ProfileImage_GeneratedInjector;
import com.raldalor.platform.ui.successpage.SuccessPage_GeneratedInjector;
import com.raldalor.platform.ui.termsandconditions.Termsandcondition_GeneratedInjector;
import com.raldalor.platform.ui.viewallrealmoneygames.ViewAllRealMoneyGamesFragment_GeneratedInjector;
import com.raldalor.platform.ui.viewalltournaments.ViewAllTournamentsFagment_GeneratedInjector;
import com.raldalor.platform.ui.withdraw.CongratulationPage_GeneratedInjector;
import com.raldalor.platform.ui.withdraw.WithDrawPage_GeneratedInjector;
import com.raldalor.platform.viewmodel.BalanceViewModel_HiltModules;
import com.raldalor.platform.viewmodel.BatteryViewModel_HiltModules;
import com.raldalor.platform.viewmodel.BattleHistoryViewModel_HiltModules;
import com.raldalor.platform.viewmodel.BattleWinningCalculationViewModel_HiltModules;
import com.raldalor.platform.viewmodel.ContactsupportViewModel_HiltModules;
import com.raldalor.platform.viewmodel.CreateOrderViewModel_HiltModules;
import com.raldalor.platform.viewmodel.DeleteAccountViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GameSessionViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GameplayRequestViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GetAllBattleViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GetAllTournamentViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GetGameRoomPlanViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GetKycTokenViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GetLobbyListViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GetPlayingHistoryViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GetWalletViewModel_HiltModules;
import com.raldalor.platform.viewmodel.GetbattleHistoryViewModel_HiltModules;
import com.raldalor.platform.viewmodel.LeaderboardViewModel_HiltModules;
import com.raldalor.platform.viewmodel.LoginViewModel_HiltModules;
import com.raldalor.platform.viewmodel.PayoutStatusViewModel_HiltModules;
import com.raldalor.platform.viewmodel.PayoutViewModel_HiltModules;
import com.raldalor.platform.viewmodel.PrizeBreakUpViewModel_HiltModules;
import com.raldalor.platform.viewmodel.ProfileViewModel_HiltModules;
import com.raldalor.platform.viewmodel.ScoreUpdateViewModel_HiltModules;
import com.raldalor.platform.viewmodel.TournamentHistoryViewModel_HiltModules;
import com.raldalor.platform.viewmodel.TournamentIsplayedViewModel_HiltModules;
import com.raldalor.platform.viewmodel.TransactionHistoryViewModel_HiltModules;
import com.raldalor.platform.viewmodel.UpdateKycViewModel_HiltModules;
import com.raldalor.platform.viewmodel.UpdateLocationViewModel_HiltModules;
import com.raldalor.platform.viewmodel.UpdateProfileViewModel_HiltModules;
import com.raldalor.platform.viewmodel.VerifyOtpViewModel_HiltModules;
import com.raldalor.platform.viewmodel.VersionControlViewModel_HiltModules;
import com.raldalor.platform.viewmodel.WalletMoneyAddViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Pure namespace for the component types and their builder modules; nothing in it holds state.
 */
public final class MyApplication_HiltComponents {
  /**
   * The private constructor keeps the holder from being instantiated, since only its nested types
   * are used.
   */
  private MyApplication_HiltComponents() {
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
          MyApplication_HiltComponents.ServiceCBuilderModule.class,
          NetworkModule.class,
          RetrofitModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installing this module in SingletonC is what makes ServiceC a child of SingletonC, and it lets
   * Dagger supply ServiceC.Builder inside SingletonC.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Maps the Hilt-facing ServiceComponentBuilder type onto ServiceC's own builder. The service
     * component manager knows only the Hilt interface, and this binding lets it receive this
     * tree's implementation.
     */
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Service-level child of SingletonC with no modules of its own, so it sees only SingletonC's
   * bindings. No service injector interface is attached, so as declared no service is
   * field-injected from it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * This is the builder type that ServiceCBuilderModule binds. Extending ServiceComponentBuilder
     * gives it the service setter and build method that Hilt calls.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Declares ActivityRetainedC as a child of whichever component installs this module, which here
   * is SingletonC.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * A request for ActivityRetainedComponentBuilder resolves to ActivityRetainedC.Builder. Hilt's
     * retained-component manager obtains it through the builder entry point that SingletonC
     * implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Component that outlives configuration changes of one activity and parents both ActivityC and
   * ViewModelC. Each KeyModule adds its view model's name to the key set that HiltViewModelFactory
   * checks first. A view model missing from this list falls back to the default factory even if
   * its BindsModule sits in ViewModelC. The lifecycle and SavedStateHandle modules supply the
   * retained lifecycle and saved state. ActivityComponentBuilderEntryPoint is how
   * ActivityComponentManager gets the ActivityC builder from this component.
   */
  @Subcomponent(
      modules = {
          BalanceViewModel_HiltModules.KeyModule.class,
          BatteryViewModel_HiltModules.KeyModule.class,
          BattleHistoryViewModel_HiltModules.KeyModule.class,
          BattleWinningCalculationViewModel_HiltModules.KeyModule.class,
          ContactsupportViewModel_HiltModules.KeyModule.class,
          CreateOrderViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          GameSessionViewModel_HiltModules.KeyModule.class,
          GameplayRequestViewModel_HiltModules.KeyModule.class,
          GetAllBattleViewModel_HiltModules.KeyModule.class,
          GetAllTournamentViewModel_HiltModules.KeyModule.class,
          GetGameRoomPlanViewModel_HiltModules.KeyModule.class,
          GetKycTokenViewModel_HiltModules.KeyModule.class,
          GetLobbyListViewModel_HiltModules.KeyModule.class,
          GetPlayingHistoryViewModel_HiltModules.KeyModule.class,
          GetWalletViewModel_HiltModules.KeyModule.class,
          GetbattleHistoryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          LeaderboardViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MyApplication_HiltComponents.ActivityCBuilderModule.class,
          MyApplication_HiltComponents.ViewModelCBuilderModule.class,
          PayoutStatusViewModel_HiltModules.KeyModule.class,
          PayoutViewModel_HiltModules.KeyModule.class,
          PrizeBreakUpViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          ScoreUpdateViewModel_HiltModules.KeyModule.class,
          TournamentHistoryViewModel_HiltModules.KeyModule.class,
          TournamentIsplayedViewModel_HiltModules.KeyModule.class,
          TransactionHistoryViewModel_HiltModules.KeyModule.class,
          UpdateKycViewModel_HiltModules.KeyModule.class,
          UpdateLocationViewModel_HiltModules.KeyModule.class,
          UpdateProfileViewModel_HiltModules.KeyModule.class,
          VerifyOtpViewModel_HiltModules.KeyModule.class,
          VersionControlViewModel_HiltModules.KeyModule.class,
          WalletMoneyAddViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder for ActivityRetainedC. Its ActivityRetainedComponentBuilder supertype lets Hilt
    // build the component without knowing this concrete type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, so each view model it builds can use
   * retained-level and singleton bindings.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelC.Builder as the ViewModelComponentBuilder that HiltViewModelFactory uses.
     * The factory sets the saved state on it and builds a fresh ViewModelC each time it creates a
     * view model.
     */
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule adds its view model's provider to a map that is keyed by class name and read
   * through ViewModelFactoriesEntryPoint. Example: creating a LoginViewModel finds its name in
   * ActivityRetainedC's key set, builds a ViewModelC, then takes the LoginViewModel provider from
   * this map. Every view model with a KeyModule in ActivityRetainedC has a BindsModule here under
   * the same name, and both are needed for that lookup to succeed.
   */
  @Subcomponent(
      modules = {
          BalanceViewModel_HiltModules.BindsModule.class,
          BatteryViewModel_HiltModules.BindsModule.class,
          BattleHistoryViewModel_HiltModules.BindsModule.class,
          BattleWinningCalculationViewModel_HiltModules.BindsModule.class,
          ContactsupportViewModel_HiltModules.BindsModule.class,
          CreateOrderViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          GameSessionViewModel_HiltModules.BindsModule.class,
          GameplayRequestViewModel_HiltModules.BindsModule.class,
          GetAllBattleViewModel_HiltModules.BindsModule.class,
          GetAllTournamentViewModel_HiltModules.BindsModule.class,
          GetGameRoomPlanViewModel_HiltModules.BindsModule.class,
          GetKycTokenViewModel_HiltModules.BindsModule.class,
          GetLobbyListViewModel_HiltModules.BindsModule.class,
          GetPlayingHistoryViewModel_HiltModules.BindsModule.class,
          GetWalletViewModel_HiltModules.BindsModule.class,
          GetbattleHistoryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LeaderboardViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          PayoutStatusViewModel_HiltModules.BindsModule.class,
          PayoutViewModel_HiltModules.BindsModule.class,
          PrizeBreakUpViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          ScoreUpdateViewModel_HiltModules.BindsModule.class,
          TournamentHistoryViewModel_HiltModules.BindsModule.class,
          TournamentIsplayedViewModel_HiltModules.BindsModule.class,
          TransactionHistoryViewModel_HiltModules.BindsModule.class,
          UpdateKycViewModel_HiltModules.BindsModule.class,
          UpdateLocationViewModel_HiltModules.BindsModule.class,
          UpdateProfileViewModel_HiltModules.BindsModule.class,
          VerifyOtpViewModel_HiltModules.BindsModule.class,
          VersionControlViewModel_HiltModules.BindsModule.class,
          WalletMoneyAddViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Builder for ViewModelC. It extends ViewModelComponentBuilder so the view-model factory can
    // call it through that interface.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Attaches ActivityC under ActivityRetainedC. Each new ActivityC made for a recreated activity
   * shares the same retained parent and its bindings.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * A request for ActivityComponentBuilder resolves to ActivityC.Builder, which
     * ActivityComponentManager then receives through ActivityRetainedC's entry point.
     */
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Per-activity component. Hilt's activity base class casts this component to the activity's
   * *_GeneratedInjector and calls its inject method, so an activity whose injector is missing from
   * this list fails that cast at runtime. The modules bind the activity itself and its default
   * view-model factories, and attach FragmentC and ViewC below. The two view-model entry points
   * are how an activity's default factory reaches this tree.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          MyApplication_HiltComponents.FragmentCBuilderModule.class,
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      JSGame_GeneratedInjector,
      Contactsupport_GeneratedInjector,
      MainHome_GeneratedInjector,
      EditProfile_GeneratedInjector,
      BattlePlaySuccessFromRoom_GeneratedInjector,
      BattlePlaySuccess_GeneratedInjector,
      LeaguePlaySuccess_GeneratedInjector,
      Login_GeneratedInjector,
      OnBoardingScreen_GeneratedInjector,
      OtpScreen_GeneratedInjector,
      OtpForDeleteAc_GeneratedInjector,
      PlayAgainPageRequest_GeneratedInjector,
      PlayAgainPage_GeneratedInjector,
      PlayWithFriendHistory_GeneratedInjector,
      Privacypolicy_GeneratedInjector,
      Profile_GeneratedInjector,
      SearchingOpponet_GeneratedInjector,
      ProfileImage_GeneratedInjector,
      SuccessPage_GeneratedInjector,
      Termsandcondition_GeneratedInjector,
      CongratulationPage_GeneratedInjector,
      WithDrawPage_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for ActivityC. Through ActivityComponentBuilder, Hilt passes in the activity
    // instance before calling build.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Makes FragmentC a child of ActivityC, so a fragment's bindings include those of its hosting
   * activity.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentC.Builder to FragmentComponentBuilder, which the fragment component manager
     * gets through the entry point on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC, so views built this way get activity bindings but none from
   * a fragment.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Binds ViewC.Builder to ViewComponentBuilder, which ViewComponentManager gets through
     * ViewComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Per-fragment component. As with ActivityC, each fragment's Hilt base class casts this
   * component to the fragment's injector interface, so a fragment must be listed here and not on
   * ActivityC. FragmentEntryPoint serves the fragment's default view-model factory.
   * ViewWithFragmentCBuilderModule adds the child used for views that need fragment-level
   * bindings.
   */
  @Subcomponent(
      modules = {
          MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements HomeFragment_GeneratedInjector,
      ResultFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      WalletFragment_GeneratedInjector,
      CreateRoomFragment_GeneratedInjector,
      JoinRoomFragment_GeneratedInjector,
      PlayAgainDialog_GeneratedInjector,
      PlayWithFriendsFragment_GeneratedInjector,
      PrizeBreakupLeaderBoard_GeneratedInjector,
      LeaderBoardFragment_GeneratedInjector,
      PrizeBreakUpFragment_GeneratedInjector,
      ViewAllRealMoneyGamesFragment_GeneratedInjector,
      ViewAllTournamentsFagment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder for FragmentC. Through FragmentComponentBuilder, Hilt passes in the fragment before
    // calling build.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Declares ViewWithFragmentC as a child of FragmentC, so views built from it see fragment,
   * activity, retained and singleton bindings.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binds ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder. ViewComponentManager
     * obtains it through the entry point that FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Leaf component for views that get only activity-level bindings. It declares no modules and no
   * view injector interfaces.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for ViewC. Through ViewComponentBuilder, Hilt passes in the view before calling
     * build.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Leaf component under FragmentC for views that need fragment bindings. Like ViewC, it declares
   * no modules and no view injectors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for ViewWithFragmentC, called through the ViewWithFragmentComponentBuilder interface
     * bound in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
