/*
 * Defines the analytics action names as string constants, grouped into nested holder classes by
 * subject: app lifecycle, screens, cards, dialogs, buttons, toggles, sessions, API calls,
 * permissions and push notifications. The outer class and each holder have a private constructor
 * and one eagerly created INSTANCE, so no other instances can exist. Callers read the constants
 * through the class name, and since they are compile-time strings they are inlined into calling
 * code.
 */
package com.talvario.drivewell.types.analytics;

public final class AnalyticsActions {

      /**
       * The single instance, created when the class loads; it holds no state, since every value is
       * a static constant.
       */
      public static final AnalyticsActions INSTANCE = new AnalyticsActions();

      private AnalyticsActions() {
      }

      public final static class AppLifecycle {

            public static final AppLifecycle INSTANCE = new AppLifecycle();

            private AppLifecycle() {
            }

            /**
             * Lifecycle values use an "enter_" prefix rather than the "subject_verb" form used by
             * most other groups.
             */
            public static final String FOREGROUND = "enter_foreground";
            public static final String BACKGROUND = "enter_background";
      }

      public final static class Screen {

            public static final Screen INSTANCE = new Screen();

            private Screen() {
            }

            public static final String APPEAR = "screen_appear";
            public static final String SCROLL = "screen_scroll";
            public static final String DISAPPEAR = "screen_disappear";
      }

      public final static class Card {

            public static final Card INSTANCE = new Card();

            private Card() {
            }

            public static final String APPEAR = "card_appear";
            public static final String DISAPPEAR = "card_disappear";
      }

      public final static class Dialog {

            public static final Dialog INSTANCE = new Dialog();

            private Dialog() {
            }

            /**
             * The emitted strings say "popup" even though the holder is named Dialog, so anything
             * matching on the logged value must look for "popup_appear" and "popup_dismiss".
             */
            public static final String APPEAR = "popup_appear";
            public static final String DISMISS = "popup_dismiss";
      }

      public final static class Button {

            public static final Button INSTANCE = new Button();

            private Button() {
            }

            public static final String TAP = "button_tap";
      }

      public final static class Toggle {

            public static final Toggle INSTANCE = new Toggle();

            private Toggle() {
            }

            public static final String ON = "toggle_on";
            public static final String OFF = "toggle_off";

      }

      public final static class Session {

            public static final Session INSTANCE = new Session();

            private Session() {
            }

            public static final String START = "session_start";
            public static final String END = "session_end";
      }

      public final static class Api {

            public static final Api INSTANCE = new Api();

            private Api() {
            }

            public static final String REQUEST = "api_request";
      }

      public final static class Permission {

            public static final Permission INSTANCE = new Permission();

            private Permission() {
            }

            /**
             * Unlike the other groups, these values are bare nouns with no verb part, so they name
             * a kind of permission rather than an action.
             */
            public static final String LOCATION = "location";
            public static final String MOTION = "motion";
            public static final String BLUETOOTH = "bluetooth";
            public static final String NOTIFICATION = "notification";

      }

      public final static class PushNotification {

            public static final PushNotification INSTANCE = new PushNotification();

            private PushNotification() {
            }

            /**
             * The verb comes first here ("open_notification"), which is the reverse of the
             * noun-then-verb order in most groups.
             */
            public static final String OPEN = "open_notification";

      }

}
