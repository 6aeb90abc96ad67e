/*
 * Declares the Hilt component hierarchy for the application as abstract classes that Dagger
 * implements. Each scope has a class with a nested Builder and a module that binds that Builder to
 * Hilt's matching builder interface. The scopes are singleton, activity-retained, activity,
 * ViewModel, fragment, view, view-with-fragment and service. Each parent exposes the builder of
 * its children: SingletonC builds retained and service components, ActivityRetainedC builds
 * activity components, ActivityC builds fragment, view and ViewModel components, and FragmentC
 * builds view-with-fragment components. The injector interfaces each class implements name the
 * types that are members-injected in that scope.
 */
package com.talvario.drivewell.app;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.internal.GeneratedComponent;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.talvario.drivewell.features.discount.ui.details.AboutDiscountFragment_GeneratedInjector;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleClassFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.invite.FSInvitationDialogFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinByCodeFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberProfileFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberStreaksFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberTrendsFragment_GeneratedInjector;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberTripsFragment_GeneratedInjector;
import com.talvario.drivewell.features.faq.ui.FAQFragment_GeneratedInjector;
import com.talvario.drivewell.features.faq.ui.FaqItemFragment_GeneratedInjector;
import com.talvario.drivewell.features.streaks.ui.details.StreaksFragment_GeneratedInjector;
import com.talvario.drivewell.features.termsAndCondition.ui.TermsAndConditionsViewFragment_GeneratedInjector;
import com.talvario.drivewell.features.trends.ui.TrendsFragment_GeneratedInjector;

import java.util.Map;
import java.util.Set;

public final class DwApplication_HiltComponents {
  /**
   * Private so the outer class only serves as a holder for the nested types.
   */
  private DwApplication_HiltComponents() {}

  public abstract static class ServiceC implements ServiceComponent,GeneratedComponent {
    /**
     * A builder of ServiceC.
     *
     */
    public interface Builder extends ServiceComponentBuilder {
      ServiceComponent build();

      /**
       * Binds the running Service instance into the component before build is called.
       */
      ServiceComponentBuilder service(Service arg0);
    }
  }

  public interface ServiceCBuilderModule {
    /**
     * Lets Hilt's service-component manager obtain this builder through the generic
     * ServiceComponentBuilder type; each BuilderModule below does the same for its scope.
     */
    ServiceComponentBuilder bind(ServiceC.Builder b);
  }

  /**
   * Activity-scope component. DwApp and TabActivity are injected here, and it provides the
   * builders for fragment, view and ViewModel components.
   */
  public abstract static class ActivityC implements DwApp_GeneratedInjector, TabActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Map keyed by ViewModel class. Hilt's default factories read it to decide which ViewModels it
     * can create for this activity.
     */
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    /**
     * Child builder used when a Hilt ViewModel is requested from this activity.
     */
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    public abstract ViewComponentBuilder viewComponentBuilder();

    /**
     * A builder of ActivityC.
     *
     */
    public interface Builder extends ActivityComponentBuilder {
      @Override
      ActivityComponentBuilder activity(Activity arg0);

      @Override
      ActivityComponent build();
    }
  }

  public interface ActivityCBuilderModule {
    ActivityComponentBuilder bind(ActivityC.Builder b);
  }

  /**
   * ViewModel-scope component, which supplies the per-class ViewModel providers the Hilt factory
   * uses.
   */
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    public abstract Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap();

    /**
     * Holds the factories for ViewModels that take assisted arguments, keyed by class.
     */
    @Override
    public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();

    /**
     * A builder of ViewModelC.
     *
     */
    public interface Builder extends ViewModelComponentBuilder {
      /**
       * The builder needs a SavedStateHandle and a ViewModelLifecycle set before build.
       */
      @Override
      ViewModelComponentBuilder savedStateHandle(SavedStateHandle arg0);

      @Override
      ViewModelComponent build();
      @Override
      ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle);
    }
  }

  public interface ViewModelCBuilderModule {
    ViewModelComponentBuilder bind(ViewModelC.Builder b);
  }

  public abstract static class ViewC implements ViewComponent,GeneratedComponent {
    /**
     * A builder of ViewC.
     *
     */
    public interface Builder extends ViewComponentBuilder {
      /**
       * Binds the View instance for a view-scoped component with no fragment parent.
       */
      ViewComponentBuilder view(View arg0);

      ViewComponent build();
    }
  }

  public interface ViewCBuilderModule {
    ViewComponentBuilder bind(ViewC.Builder b);
  }

  /**
   * Fragment-scope component. Every fragment whose injector interface appears in this list is
   * injected through it, and it builds view components that live inside a fragment.
   */
  public abstract static class FragmentC implements MoreFragment_GeneratedInjector, TabFragment_GeneratedInjector, AboutDiscountFragment_GeneratedInjector, VehicleClassFragment_GeneratedInjector, FamilyDecisionFragment_GeneratedInjector, FamilySharingDetailsFragment_GeneratedInjector, FSInvitationDialogFragment_GeneratedInjector, FamilyInviteNewMembersFragment_GeneratedInjector, FamilyJoinByCodeFragment_GeneratedInjector, FSMemberProfileFragment_GeneratedInjector, FSMemberStreaksFragment_GeneratedInjector, FSMemberTrendsFragment_GeneratedInjector, FSMemberTripsFragment_GeneratedInjector, FAQFragment_GeneratedInjector, FaqItemFragment_GeneratedInjector, StreaksFragment_GeneratedInjector, TermsAndConditionsViewFragment_GeneratedInjector, TrendsFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * A builder of FragmentC.
     *
     */
    public interface Builder extends FragmentComponentBuilder {
      @Override
      FragmentComponentBuilder fragment(Fragment arg0);

      @Override
      FragmentComponent build();
    }
  }

  public interface FragmentCBuilderModule {
    FragmentComponentBuilder bind(FragmentC.Builder b);
  }

  /**
   * Scope for views attached inside a fragment; it is built from FragmentC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,GeneratedComponent {
    /**
     * A builder of ViewWithFragmentC.
     *
     */
    public interface Builder extends ViewWithFragmentComponentBuilder {
      ViewWithFragmentComponentBuilder view(View arg0);

      ViewWithFragmentComponent build();
    }
  }

  public interface ViewWithFragmentCBuilderModule {
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder b);
  }

  /**
   * Component that lives across activity recreation and builds the activity components.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    /**
     * Exposes the lifecycle object for this retained scope, so code can react when the scope ends.
     */
    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();

    /**
     * A builder of ActivityRetainedC.
     *
     */
    public interface Builder extends ActivityRetainedComponentBuilder {
      @Override
      ActivityRetainedComponent build();
    }
  }

  public interface ActivityRetainedCBuilderModule {
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder b);
  }

  /**
   * Application-wide root component. DwApplication is injected here, and it creates the retained
   * and service components.
   */
  public abstract static class SingletonC implements DwApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }
}
