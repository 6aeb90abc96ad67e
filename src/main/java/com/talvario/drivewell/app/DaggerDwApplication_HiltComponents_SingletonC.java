/*
 * Wires the app's dependency graph as a tree of nested components: one root built from an
 * application context, activity-retained children under it, and under those activity, fragment,
 * view, view-model and service components, each created through a small builder. Each child keeps
 * references to its ancestors so its providers can reach bindings held higher up. Objects come
 * from SwitchingProvider classes that dispatch on an integer id. A provider wrapped in DoubleCheck
 * caches its first result for the life of the owning component, while an unwrapped one builds a
 * new object on each get. View models are looked up by class name through maps that ActivityCImpl
 * and ViewModelCImpl expose, and each ViewModelCImpl holds its own cached EcoScore repository
 * chain.
 */
package com.talvario.drivewell.app;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.talvario.drivewell.common.di.DataStoreModule;
import com.talvario.drivewell.common.di.DataStoreModule_ProvidePreferenceDataStoreFactory;
import com.talvario.drivewell.di.HelperModule;
import com.talvario.drivewell.di.HelperModule_ProvideContextFactory;
import com.talvario.drivewell.features.discount.data.service.DiscountService;
import com.talvario.drivewell.features.discount.di.DiscountModule;
import com.talvario.drivewell.features.discount.di.DiscountModule_ProvideDiscountServiceFactory;
import com.talvario.drivewell.features.discount.domain.DiscountUserUseCase;
import com.talvario.drivewell.features.discount.ui.dashboard.DiscountCardViewModel;
import com.talvario.drivewell.features.discount.ui.dashboard.DiscountCardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.discount.ui.details.AboutDiscountFragment;
import com.talvario.drivewell.features.discount.ui.details.AboutDiscountViewModel;
import com.talvario.drivewell.features.discount.ui.details.AboutDiscountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager;
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepositoryImpl;
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepositoryImpl_Factory;
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepositoryImpl_MembersInjector;
import com.talvario.drivewell.features.ecoscore.di.EcoScoreModule_ProvideEcoScoreDataManagerFactory;
import com.talvario.drivewell.features.ecoscore.di.EcoScoreModule_ProvidePassThruFactory;
import com.talvario.drivewell.features.ecoscore.domain.CreateVehicleUseCase;
import com.talvario.drivewell.features.ecoscore.domain.EcoScoreDataStoreUseCase;
import com.talvario.drivewell.features.ecoscore.domain.GetProfileUseCase;
import com.talvario.drivewell.features.ecoscore.domain.GetUserDrivingScoreUseCase;
import com.talvario.drivewell.features.ecoscore.domain.GetVehicleEcoScoreUseCase;
import com.talvario.drivewell.features.ecoscore.domain.GetVehicleListUseCase;
import com.talvario.drivewell.features.ecoscore.domain.UpdateVehicleUseCase;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleClassFragment;
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.EcoScoreViewModel;
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.EcoScoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel;
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.familysharing.data.service.FamliySharingSDKService;
import com.talvario.drivewell.features.familysharing.di.FamilySharingModule;
import com.talvario.drivewell.features.familysharing.di.FamilySharingModule_ProvideFamilySharingServiceFactory;
import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;
import com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionFragment;
import com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionViewModel;
import com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingDashboardViewModel;
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingDashboardViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsFragment;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsViewModel;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.familysharing.ui.invite.FSInvitationDialogFragment;
import com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersFragment;
import com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersViewModel;
import com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinByCodeFragment;
import com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinViewModel;
import com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.familysharing.ui.profile.FSDetailedViewModel;
import com.talvario.drivewell.features.familysharing.ui.profile.FSDetailedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMapViewModel;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMapViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberProfileFragment;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberStreaksFragment;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberTrendsFragment;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberTripsFragment;
import com.talvario.drivewell.features.faq.ui.FAQFragment;
import com.talvario.drivewell.features.faq.ui.FaqItemFragment;
import com.talvario.drivewell.features.segment.SegmentAnalyticsProvider;
import com.talvario.drivewell.features.segment.di.SegmentModule;
import com.talvario.drivewell.features.segment.di.SegmentModule_ProvideSegmentManagerFactory;
import com.talvario.drivewell.features.segment.internal.SegmentAnalyticsProviderImpl;
import com.talvario.drivewell.features.streaks.data.StreaksService;
import com.talvario.drivewell.features.streaks.domain.FetchStreaksUseCase;
import com.talvario.drivewell.features.streaks.ui.details.StreaksFragment;
import com.talvario.drivewell.features.streaks.ui.details.StreaksViewModel;
import com.talvario.drivewell.features.streaks.ui.details.StreaksViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.termsAndCondition.ui.TermsAndConditionsViewFragment;
import com.talvario.drivewell.features.trends.di.TrendsModule;
import com.talvario.drivewell.features.trends.di.TrendsModule_ProvidesTrendsServiceFactory;
import com.talvario.drivewell.features.trends.domain.TrendsViewModel;
import com.talvario.drivewell.features.trends.domain.TrendsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.talvario.drivewell.features.trends.ui.TrendsFragment;
import com.talvario.sdk.PassThruRequester;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

/**
 * Holds no state of its own; the private constructor leaves builder() as the only entry point, and
 * that builder yields the root SingletonCImpl from which every other component descends.
 */
public final class DaggerDwApplication_HiltComponents_SingletonC {
  private DaggerDwApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, so separate calls configure separate, independent
   * graphs.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances for the root component. Only the application context module must be
   * supplied; build() creates default instances for the other four when they were not set, so
   * callers pass one of those only to replace its default.
   */
  public static final class Builder {
    /**
     * Required: the root's Context, Segment analytics implementation and preference DataStore
     * bindings all read their context from this module.
     */
    private ApplicationContextModule applicationContextModule;

    private DiscountModule discountModule;

    private FamilySharingModule familySharingModule;

    private HelperModule helperModule;

    private SegmentModule segmentModule;

    private Builder() {
    }

    /**
     * Rejects null at set time through checkNotNull, so build() never sees a null passed here;
     * calling it twice keeps the last module given.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public DwApplication_HiltComponents.SingletonC build() {
      // Fails with an exception naming ApplicationContextModule if it was never set; this is the
      // one module with no fallback.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each optional module falls back to a new instance made with its no-argument constructor; a
      // module set explicitly through its setter is kept as given.
      if (discountModule == null) {
        this.discountModule = new DiscountModule();
      }
      if (familySharingModule == null) {
        this.familySharingModule = new FamilySharingModule();
      }
      if (helperModule == null) {
        this.helperModule = new HelperModule();
      }
      if (segmentModule == null) {
        this.segmentModule = new SegmentModule();
      }
      // The five modules are passed in a fixed positional order that must match the SingletonCImpl
      // constructor parameters.
      return new SingletonCImpl(applicationContextModule, discountModule, familySharingModule, helperModule, segmentModule);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder dataStoreModule(DataStoreModule dataStoreModule) {
      // Only checks the argument for null; the module is dropped and the builder returned
      // unchanged, so passing one here changes nothing in the graph.
      Preconditions.checkNotNull(dataStoreModule);
      return this;
    }

    /**
     * Replaces the default DiscountModule; this instance is what case 2 of the root
     * SwitchingProvider hands to provideDiscountService.
     */
    public Builder discountModule(DiscountModule discountModule) {
      this.discountModule = Preconditions.checkNotNull(discountModule);
      return this;
    }

    /**
     * Replaces the default FamilySharingModule; case 4 of the root SwitchingProvider passes this
     * instance to provideFamilySharingService.
     */
    public Builder familySharingModule(FamilySharingModule familySharingModule) {
      this.familySharingModule = Preconditions.checkNotNull(familySharingModule);
      return this;
    }

    /**
     * Replaces the default HelperModule, which case 3 of the root SwitchingProvider uses to turn
     * the Application into the shared Context binding.
     */
    public Builder helperModule(HelperModule helperModule) {
      this.helperModule = Preconditions.checkNotNull(helperModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      throw null;
    }

    /**
     * Replaces the default SegmentModule, which case 0 of the root SwitchingProvider uses to
     * produce the SegmentAnalyticsProvider interface binding.
     */
    public Builder segmentModule(SegmentModule segmentModule) {
      this.segmentModule = Preconditions.checkNotNull(segmentModule);
      return this;
    }
  }

  /**
   * Builds one activity-retained child of the given root; build() requires savedStateHandleHolder
   * to have been called with a non-null value first.
   */
  public static final class ActivityRetainedCBuilder implements DwApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public DwApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds an activity component under a given retained component; build() fails unless activity
   * was called with a non-null Activity.
   */
  public static final class ActivityCBuilder implements DwApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DwApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Both ancestors are passed on so the activity component can hand them to the fragment, view
      // and view-model builders it creates.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component below an activity component; the three ancestors are fixed when
   * ActivityCImpl.fragmentComponentBuilder creates this builder, and the caller supplies only the
   * Fragment.
   */
  public static final class FragmentCBuilder implements DwApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DwApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds a view component scoped under a fragment and is created only by
   * FragmentCImpl.viewWithFragmentComponentBuilder; it carries four ancestor references, and the
   * View passed in must be non-null.
   */
  public static final class ViewWithFragmentCBuilder implements DwApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DwApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builds a view component directly under an activity, with no fragment in between;
   * ActivityCImpl.viewComponentBuilder is where it is created.
   */
  public static final class ViewCBuilder implements DwApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DwApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builds the component that supplies view models. Both the SavedStateHandle and the
   * ViewModelLifecycle must be set before build(), or it fails naming whichever type is missing.
   */
  public static final class ViewModelCBuilder implements DwApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public DwApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new TrendsModule is created on every build, so each ViewModelCImpl holds its own module
      // instance, which case 14 later passes to providesTrendsService.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, new TrendsModule(), savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds a service component under the root; only the Service is required, and it must be
   * non-null.
   */
  public static final class ServiceCBuilder implements DwApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DwApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Leaf component for views attached to a fragment; it stores its ancestor chain and offers no
   * bindings or child builders of its own.
   */
  public static final class ViewWithFragmentCImpl extends DwApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self reference kept next to the ancestor fields so this component can be passed around the
     * same way its parents are.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }

  }

  /**
   * Component for one fragment. It shares the activity's view-model factory and creates
   * view-with-fragment builders, and each of its inject methods has an empty body.
   */
  public static final class FragmentCImpl extends DwApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity, so a fragment's view models resolve against the same key
      // set and a builder tied to the same retained component as the activity's.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder preloaded with this fragment and its ancestors; the caller
      // supplies only the View.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body: calling it leaves the FAQFragment unchanged, and the same holds for every other
     * fragment inject method below.
     */
    @Override
    public void injectFAQFragment(FAQFragment fAQFragment) {
    }

    @Override
    public void injectFaqItemFragment(FaqItemFragment faqItemFragment) {
    }

    @Override
    public void injectVehicleClassFragment(VehicleClassFragment vehicleClassFragment) {
    }

    @Override
    public void injectFamilySharingDetailsFragment(
        FamilySharingDetailsFragment familySharingDetailsFragment) {
    }

    @Override
    public void injectFamilyInviteNewMembersFragment(
        FamilyInviteNewMembersFragment familyInviteNewMembersFragment) {
    }

    @Override
    public void injectFamilyJoinByCodeFragment(FamilyJoinByCodeFragment familyJoinByCodeFragment) {
    }

    @Override
    public void injectStreaksFragment(StreaksFragment streaksFragment) {
    }

    @Override
    public void injectFamilyDecisionFragment(FamilyDecisionFragment familyDecisionFragment) {
    }

    @Override
    public void injectFSMemberProfileFragment(FSMemberProfileFragment fSMemberProfileFragment) {
    }

    @Override
    public void injectFSMemberTripsFragment(FSMemberTripsFragment fSMemberTripsFragment) {
    }

    @Override
    public void injectFSInvitationDialogFragment(
        FSInvitationDialogFragment fSInvitationDialogFragment) {
    }

    @Override
    public void injectFSMemberStreaksFragment(FSMemberStreaksFragment fSMemberStreaksFragment) {
    }

    @Override
    public void injectFSMemberTrendsFragment(FSMemberTrendsFragment fSMemberTrendsFragment) {
    }

    @Override
    public void injectAboutDiscountFragment(AboutDiscountFragment aboutDiscountFragment) {
    }

    @Override
    public void injectTrendsFragment(TrendsFragment trendsFragment) {
    }

    @Override
    public void injectTermsAndConditionsViewFragment(
        TermsAndConditionsViewFragment termsAndConditionsViewFragment) {
    }

    /**
     * Like the other inject methods in this class, this one does nothing, so a MoreFragment
     * receives no members from this component.
     */
    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
    }

    @Override
    public void injectTabFragment(TabFragment tabFragment) {
    }
  }

  /**
   * Leaf component for a view owned directly by an activity; it stores the ancestor chain and
   * offers no bindings or builders.
   */
  public static final class ViewCImpl extends DwApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Component for one activity. It exposes the set of view-model keys, a factory that turns those
   * keys into view models, and builders for fragment, view and view-model children, all tied to
   * the same retained component.
   */
  public static final class ActivityCImpl extends DwApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference so fragmentComponentBuilder and viewComponentBuilder can pass this activity
     * along with its ancestors.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call. View-model components hang off the retained component, not the
      // activity, so only the root and retained references are passed in.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Builds a new map on every call: 13 class-name keys, one from each view model's KeyModule
      // provide(), each mapped to true. LazyClassKeyMap lets callers query by Class while the map
      // itself stores names. The expected size 13 equals the number of put calls, and adding a
      // view model means a put here and a matching one in getHiltViewModelMap.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(13).put(AboutDiscountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(DiscountCardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(EcoScoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FSDetailedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FSMapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FamilyDecisionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FamilyInviteNewMembersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FamilyJoinViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FamilySharingDashboardViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FamilySharingDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(StreaksViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TrendsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(VehicleClassViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).build());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Returns a new factory each call, combining the key set with a fresh ViewModelCBuilder that
      // the factory uses to create view-model components bound to this activity's retained
      // component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Empty body: a TabActivity receives nothing from this component, and injectDwApp below is
     * empty in the same way.
     */
    @Override
    public void injectTabActivity(TabActivity tabActivity) {
    }

    @Override
    public void injectDwApp(DwApp dwApp) {
    }
  }

  /**
   * Component kept across an activity's recreation. It owns one lazily created retained lifecycle
   * and hands out activity builders bound to itself.
   */
  public static final class ActivityRetainedCImpl extends DwApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      // initialize runs from the constructor, so the provider field is set before any call to
      // getActivityRetainedLifecycle can reach it.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck caches the first RetainedLifecycleImpl, so every call to
      // getActivityRetainedLifecycle on this component returns the same object; another retained
      // component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder; every activity component built from it shares this
      // retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Maps an integer id to a binding of this component. Id 0 is the only case, and any other id
     * fails with an AssertionError when get runs.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Builds a new lifecycle object on every call; the single instance per component comes
          // only from the DoubleCheck wrapper set up in initialize.
          return (T) new RetainedLifecycleImpl();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that creates view models. It holds one provider per view model plus a cached chain
   * for the EcoScore repository, so all use cases created within one ViewModelCImpl share a single
   * repository, pass-through requester and data-store manager.
   */
  public static final class ViewModelCImpl extends DwApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Read directly by case 14 of the SwitchingProvider through viewModelCImpl.trendsModule.
     */
    private final TrendsModule trendsModule;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * View-model providers are not wrapped in DoubleCheck, so each get constructs a new view
     * model.
     */
    private Provider<AboutDiscountViewModel> aboutDiscountViewModelProvider;

    private Provider<DiscountCardViewModel> discountCardViewModelProvider;

    private Provider<EcoScoreViewModel> ecoScoreViewModelProvider;

    /**
     * The next four providers form the EcoScore repository chain: the pass-through requester (id
     * 4) and the data-store manager (id 5) feed field injection of the repository (id 3), which is
     * then exposed as the EcoScoreRepository interface.
     */
    private Provider<PassThruRequester> providePassThruProvider;

    private Provider<EcoScoreDataStoreManager> provideEcoScoreDataManagerProvider;

    private Provider<EcoScoreRepositoryImpl> ecoScoreRepositoryImplProvider;

    /**
     * Returns the same cached object that ecoScoreRepositoryImplProvider produced on first use,
     * typed as the interface the EcoScore use cases take.
     */
    private Provider<EcoScoreRepository> bindsEcoScoreRepositoryProvider;

    private Provider<FSDetailedViewModel> fSDetailedViewModelProvider;

    private Provider<FSMapViewModel> fSMapViewModelProvider;

    private Provider<FamilyDecisionViewModel> familyDecisionViewModelProvider;

    private Provider<FamilyInviteNewMembersViewModel> familyInviteNewMembersViewModelProvider;

    private Provider<FamilyJoinViewModel> familyJoinViewModelProvider;

    private Provider<FamilySharingDashboardViewModel> familySharingDashboardViewModelProvider;

    private Provider<FamilySharingDetailsViewModel> familySharingDetailsViewModelProvider;

    private Provider<StreaksViewModel> streaksViewModelProvider;

    private Provider<TrendsViewModel> trendsViewModelProvider;

    private Provider<VehicleClassViewModel> vehicleClassViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, TrendsModule trendsModuleParam,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.trendsModule = trendsModuleParam;

      // Providers are wired inside the constructor, so every field is non-null before
      // getHiltViewModelMap can hand any of them out.
      initialize(trendsModuleParam, savedStateHandleParam, viewModelLifecycleParam);

    }

    private FetchFamilySharingUserUseCase fetchFamilySharingUserUseCase() {
      // Creates a new use case on each call, but every one wraps the single family-sharing service
      // cached in the root component.
      return new FetchFamilySharingUserUseCase(singletonCImpl.provideFamilySharingServiceProvider.get());
    }

    private EcoScoreDataStoreUseCase ecoScoreDataStoreUseCase() {
      // This use case and the other EcoScore ones below all draw from
      // bindsEcoScoreRepositoryProvider, so within one component they share one repository; the
      // first get builds it through case 3.
      return new EcoScoreDataStoreUseCase(bindsEcoScoreRepositoryProvider.get());
    }

    private CreateVehicleUseCase createVehicleUseCase() {
      return new CreateVehicleUseCase(bindsEcoScoreRepositoryProvider.get());
    }

    private UpdateVehicleUseCase updateVehicleUseCase() {
      return new UpdateVehicleUseCase(bindsEcoScoreRepositoryProvider.get());
    }

    private DiscountUserUseCase discountUserUseCase() {
      // New use case per call over the root's single DiscountService; AboutDiscountViewModel and
      // DiscountCardViewModel both obtain theirs here.
      return new DiscountUserUseCase(singletonCImpl.provideDiscountServiceProvider.get());
    }

    private FetchStreaksUseCase fetchStreaksUseCase() {
      // Builds a fresh StreaksService with its no-argument constructor for each use case, so no
      // StreaksService instance is shared between view models.
      return new FetchStreaksUseCase(new StreaksService());
    }

    private GetProfileUseCase getProfileUseCase() {
      return new GetProfileUseCase(bindsEcoScoreRepositoryProvider.get());
    }

    private GetVehicleListUseCase getVehicleListUseCase() {
      return new GetVehicleListUseCase(bindsEcoScoreRepositoryProvider.get());
    }

    private GetUserDrivingScoreUseCase getUserDrivingScoreUseCase() {
      return new GetUserDrivingScoreUseCase(bindsEcoScoreRepositoryProvider.get());
    }

    private GetVehicleEcoScoreUseCase getVehicleEcoScoreUseCase() {
      return new GetVehicleEcoScoreUseCase(bindsEcoScoreRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrendsModule trendsModuleParam,
        final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Each field gets a SwitchingProvider whose id selects the matching case in get; the ids
      // here must stay in step with those cases, or get fails with an AssertionError.
      this.aboutDiscountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.discountCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      // Cached per component: the first get builds the requester through EcoScoreModule, and later
      // calls return that same object.
      this.providePassThruProvider = DoubleCheck.provider(new SwitchingProvider<PassThruRequester>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4));
      // Also cached per component; the first get runs case 5, which pulls the root's shared
      // Context.
      this.provideEcoScoreDataManagerProvider = DoubleCheck.provider(new SwitchingProvider<EcoScoreDataStoreManager>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5));
      // Unwrapped, so each get on this provider alone would build and inject a fresh repository;
      // consumers go through bindsEcoScoreRepositoryProvider, which caches the result.
      this.ecoScoreRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      // Caching here yields one repository per ViewModelCImpl, and the raw cast lets the
      // implementation-typed provider serve as a provider of the interface. Example:
      // VehicleClassViewModel (id 15) builds five use cases, each calling get here, yet case 3
      // runs once and all five hold the same repository.
      this.bindsEcoScoreRepositoryProvider = DoubleCheck.provider((Provider) ecoScoreRepositoryImplProvider);
      // Placed after the repository chain; since creation is lazy, what matters is only that all
      // fields are assigned before the first get.
      this.ecoScoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.fSDetailedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.fSMapViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.familyDecisionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.familyInviteNewMembersViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.familyJoinViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.familySharingDashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.familySharingDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.streaksViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.trendsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.vehicleClassViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model's fully qualified class name to its provider, the same 13 names that
      // ActivityCImpl lists as keys; the raw casts widen each provider to Provider<ViewModel>. The
      // strings must match the class names exactly, since LazyClassKeyMap resolves Class lookups
      // by name.
      return LazyClassKeyMap.<Provider<ViewModel>>of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(13).put("com.talvario.drivewell.features.discount.ui.details.AboutDiscountViewModel", (Provider) aboutDiscountViewModelProvider).put("com.talvario.drivewell.features.discount.ui.dashboard.DiscountCardViewModel", (Provider) discountCardViewModelProvider).put("com.talvario.drivewell.features.ecoscore.ui.viewmodel.EcoScoreViewModel", (Provider) ecoScoreViewModelProvider).put("com.talvario.drivewell.features.familysharing.ui.profile.FSDetailedViewModel", (Provider) fSDetailedViewModelProvider).put("com.talvario.drivewell.features.familysharing.ui.profile.FSMapViewModel", (Provider) fSMapViewModelProvider).put("com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionViewModel", (Provider) familyDecisionViewModelProvider).put("com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersViewModel", (Provider) familyInviteNewMembersViewModelProvider).put("com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinViewModel", (Provider) familyJoinViewModelProvider).put("com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingDashboardViewModel", (Provider) familySharingDashboardViewModelProvider).put("com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsViewModel", (Provider) familySharingDetailsViewModelProvider).put("com.talvario.drivewell.features.streaks.ui.details.StreaksViewModel", (Provider) streaksViewModelProvider).put("com.talvario.drivewell.features.trends.domain.TrendsViewModel", (Provider) trendsViewModelProvider).put("com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel", (Provider) vehicleClassViewModelProvider).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty: none of these view models is built with assisted injection, so callers find no
      // assisted factories.
      return ImmutableMap.<Class<?>, Object>of();
    }

    private EcoScoreRepositoryImpl injectEcoScoreRepositoryImpl(
        EcoScoreRepositoryImpl instance) {
      // Sets the requester (id 4) and then the data-store manager (id 5) on the new repository;
      // both providers are cached, so each injection in this component receives the same pair.
      EcoScoreRepositoryImpl_MembersInjector.injectPassThruRequester(instance, providePassThruProvider.get());
      EcoScoreRepositoryImpl_MembersInjector.injectEcoScoreDataStoreManager(instance, provideEcoScoreDataManagerProvider.get());
      return instance;
    }

    /**
     * One class serves all 16 bindings of this component: ids 0 to 15 choose a case, and the
     * view-model reference gives those cases access to the use-case helpers and the cached
     * providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.talvario.drivewell.features.discount.ui.details.AboutDiscountViewModel 
          // Gets a new DiscountUserUseCase wrapping the root's single DiscountService.
          return (T) new AboutDiscountViewModel(viewModelCImpl.discountUserUseCase());

          case 1: // com.talvario.drivewell.features.discount.ui.dashboard.DiscountCardViewModel 
          return (T) new DiscountCardViewModel(viewModelCImpl.discountUserUseCase());

          case 2: // com.talvario.drivewell.features.ecoscore.ui.viewmodel.EcoScoreViewModel 
          // Both use cases read the same cached repository, so this view model's score lookups go
          // through one EcoScoreRepositoryImpl.
          return (T) new EcoScoreViewModel(viewModelCImpl.getVehicleEcoScoreUseCase(), viewModelCImpl.getUserDrivingScoreUseCase());

          case 3: // com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepositoryImpl 
          // newInstance creates the repository with no constructor arguments; its dependencies are
          // set afterwards by field injection, so the object is complete only once
          // injectEcoScoreRepositoryImpl returns.
          return (T) viewModelCImpl.injectEcoScoreRepositoryImpl(EcoScoreRepositoryImpl_Factory.newInstance());

          case 4: // com.talvario.sdk.PassThruRequester 
          return (T) EcoScoreModule_ProvidePassThruFactory.providePassThru();

          case 5: // com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager 
          // Uses the root's cached Context produced through HelperModule rather than the context
          // module's own context, so the manager shares that Context with every other consumer of
          // provideContextProvider.
          return (T) EcoScoreModule_ProvideEcoScoreDataManagerFactory.provideEcoScoreDataManager(singletonCImpl.provideContextProvider.get());

          case 6: // com.talvario.drivewell.features.familysharing.ui.profile.FSDetailedViewModel 
          return (T) new FSDetailedViewModel(viewModelCImpl.fetchFamilySharingUserUseCase());

          case 7: // com.talvario.drivewell.features.familysharing.ui.profile.FSMapViewModel 
          // Takes no dependencies and is constructed directly.
          return (T) new FSMapViewModel();

          case 8: // com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionViewModel 
          // Like cases 6, 9, 10 and 12, this view model receives its own new
          // FetchFamilySharingUserUseCase over the shared service.
          return (T) new FamilyDecisionViewModel(viewModelCImpl.fetchFamilySharingUserUseCase());

          case 9: // com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersViewModel 
          return (T) new FamilyInviteNewMembersViewModel(viewModelCImpl.fetchFamilySharingUserUseCase());

          case 10: // com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinViewModel 
          return (T) new FamilyJoinViewModel(viewModelCImpl.fetchFamilySharingUserUseCase());

          case 11: // com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingDashboardViewModel 
          // Receives the root's single preference DataStore along with a new family-sharing use
          // case; argument order follows the constructor.
          return (T) new FamilySharingDashboardViewModel(singletonCImpl.providePreferenceDataStoreProvider.get(), viewModelCImpl.fetchFamilySharingUserUseCase());

          case 12: // com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsViewModel 
          return (T) new FamilySharingDetailsViewModel(viewModelCImpl.fetchFamilySharingUserUseCase());

          case 13: // com.talvario.drivewell.features.streaks.ui.details.StreaksViewModel 
          return (T) new StreaksViewModel(viewModelCImpl.fetchStreaksUseCase());

          case 14: // com.talvario.drivewell.features.trends.domain.TrendsViewModel 
          // The trends service is requested from the module on every get, using this component's
          // TrendsModule; whether repeated calls return the same service depends on that module
          // method.
          return (T) new TrendsViewModel(TrendsModule_ProvidesTrendsServiceFactory.providesTrendsService(viewModelCImpl.trendsModule));

          case 15: // com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel 
          // Takes five use cases, all backed by the one cached EcoScore repository; the argument
          // order must match the constructor's parameters.
          return (T) new VehicleClassViewModel(viewModelCImpl.getVehicleListUseCase(), viewModelCImpl.ecoScoreDataStoreUseCase(), viewModelCImpl.createVehicleUseCase(), viewModelCImpl.updateVehicleUseCase(), viewModelCImpl.getProfileUseCase());

          // Reached only if an id outside 0 to 15 was assigned in initialize.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for an Android service; it stores only the root reference and exposes no bindings or
   * child builders.
   */
  public static final class ServiceCImpl extends DwApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component, built once through Builder. It keeps the five modules and six cached providers
   * covering Segment analytics, Context, the preference DataStore and the discount and
   * family-sharing services; child components reach these providers through their singletonCImpl
   * field.
   */
  public static final class SingletonCImpl extends DwApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SegmentModule segmentModule;

    private final DiscountModule discountModule;

    private final HelperModule helperModule;

    private final FamilySharingModule familySharingModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<SegmentAnalyticsProviderImpl> segmentAnalyticsProviderImplProvider;

    private Provider<SegmentAnalyticsProvider> provideSegmentManagerProvider;

    /**
     * Context produced by HelperModule from the Application. It is a separate binding from the
     * context module's own context, which cases 1 and 5 read directly.
     */
    private Provider<Context> provideContextProvider;

    private Provider<DataStore<Preferences>> providePreferenceDataStoreProvider;

    private Provider<DiscountService> provideDiscountServiceProvider;

    private Provider<FamliySharingSDKService> provideFamilySharingServiceProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        DiscountModule discountModuleParam, FamilySharingModule familySharingModuleParam,
        HelperModule helperModuleParam, SegmentModule segmentModuleParam) {
      this.segmentModule = segmentModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.discountModule = discountModuleParam;
      this.helperModule = helperModuleParam;
      this.familySharingModule = familySharingModuleParam;

      // Every provider is created in initialize before the constructor returns, so no get can run
      // against an unset field.
      initialize(applicationContextModuleParam, discountModuleParam, familySharingModuleParam, helperModuleParam, segmentModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final DiscountModule discountModuleParam,
        final FamilySharingModule familySharingModuleParam, final HelperModule helperModuleParam,
        final SegmentModule segmentModuleParam) {
      // Every root provider is wrapped in DoubleCheck, making each binding a single instance for
      // the whole graph. The implementation (id 1) is assigned before the interface binding (id 0)
      // whose case reads it, though with lazy creation both only need to be set before the first
      // get.
      this.segmentAnalyticsProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<SegmentAnalyticsProviderImpl>(singletonCImpl, 1));
      this.provideSegmentManagerProvider = DoubleCheck.provider(new SwitchingProvider<SegmentAnalyticsProvider>(singletonCImpl, 0));
      this.provideDiscountServiceProvider = DoubleCheck.provider(new SwitchingProvider<DiscountService>(singletonCImpl, 2));
      this.provideContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 3));
      this.provideFamilySharingServiceProvider = DoubleCheck.provider(new SwitchingProvider<FamliySharingSDKService>(singletonCImpl, 4));
      this.providePreferenceDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<DataStore<Preferences>>(singletonCImpl, 5));
    }

    @Override
    public void injectDwApplication(DwApplication dwApplication) {
      // Forwards to the helper that performs the field injection; on the first call this also
      // triggers creation of the cached Segment objects.
      injectDwApplication2(dwApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, meaning no module contributes a value to this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // New builder per call; each builds an independent retained component that shares this root
      // and its cached services.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder per call; the resulting service component keeps only a reference to this root.
      return new ServiceCBuilder(singletonCImpl);
    }

    private DwApplication injectDwApplication2(DwApplication instance) {
      // Sets the Segment analytics provider on the application. The first get runs case 0, which
      // in turn pulls case 1, and later calls reuse the cached result.
      DwApplication_MembersInjector.injectSegmentAnalyticsProvider(instance, provideSegmentManagerProvider.get());
      return instance;
    }

    /**
     * Dispatches ids 0 to 5 to the root bindings; any other id fails with an AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.talvario.drivewell.features.segment.SegmentAnalyticsProvider 
          // Passes the module plus the cached implementation, so the interface binding wraps the
          // single SegmentAnalyticsProviderImpl. Trace: the first call builds id 1 from the
          // application context, then provideSegmentManager receives that instance.
          return (T) SegmentModule_ProvideSegmentManagerFactory.provideSegmentManager(singletonCImpl.segmentModule, singletonCImpl.segmentAnalyticsProviderImplProvider.get());

          case 1: { // com.talvario.drivewell.features.segment.internal.SegmentAnalyticsProviderImpl 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            // Throws if the context module yields null, before the null could reach the
            // constructor.
            Preconditions.checkNotNullFromProvides(context);
            return (T) new SegmentAnalyticsProviderImpl(context);
          }

          case 2: // com.talvario.drivewell.features.discount.data.service.DiscountService 
          return (T) DiscountModule_ProvideDiscountServiceFactory.provideDiscountService(singletonCImpl.discountModule);

          case 3: { // android.content.Context 
            // Reduces the module's context to its Application through Contexts.getApplication; a
            // null result is rejected on the next line before HelperModule sees it.
            Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
            Preconditions.checkNotNullFromProvides(application);
            return (T) HelperModule_ProvideContextFactory.provideContext(singletonCImpl.helperModule, application);
          }

          case 4: // com.talvario.drivewell.features.familysharing.data.service.FamliySharingSDKService 
          // Built once thanks to its DoubleCheck wrapper; ViewModelCImpl reads it through
          // provideFamilySharingServiceProvider for every family-sharing use case.
          return (T) FamilySharingModule_ProvideFamilySharingServiceFactory.provideFamilySharingService(singletonCImpl.familySharingModule);

          case 5: { // androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> 
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The DataStore returned here is cached in providePreferenceDataStoreProvider, so
            // every view model that asks for it, such as FamilySharingDashboardViewModel, gets the
            // same store.
            return (T) DataStoreModule_ProvidePreferenceDataStoreFactory.providePreferenceDataStore(context);
          }

          // Reached only if initialize assigned an id outside 0 to 5.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
