package app.ui.main.home;

/**
 * ordinal() follows declaration order, so reordering changes each tab's ordinal.
 */
public enum HomeTab {

  HOME, // 首页
  USER_CENTER, // 用户中心

}
