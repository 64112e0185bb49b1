package com.almefen.login;

public final class R {
  private R() {
  }
  public static final class attr {
  private attr() {
  }
  public static final int login_bg_color = 0x7f04039c;
  public static final int login_icon = 0x7f04039d;
  public static final int login_text = 0x7f04039e;
  public static final int login_text_color = 0x7f04039f;
  public static final int login_type = 0x7f0403a0;
}
  public static final class id {
  private id() {
  }
  public static final int FACEBOOK = 0x7f0a000f;
  public static final int GOOGLE = 0x7f0a0014;
  public static final int Line = 0x7f0a0016;
  public static final int iv_login = 0x7f0a0322;
  public static final int rl_login = 0x7f0a05fa;
  public static final int tv_login = 0x7f0a0810;
}
  public static final class layout {
  private layout() {
  }
  public static final int login_square_login = 0x7f0d0152;
}
  public static final class styleable {
  private styleable() {
  }
  /**
   * Custom loginbutton
   */
  public static final int[] LoginButton = {
    0x7f04039c, 0x7f04039d, 0x7f04039e, 0x7f04039f,
    0x7f0403a0
  };
  public static final int LoginButton_login_bg_color = 0;
  public static final int LoginButton_login_icon = 1;
  public static final int LoginButton_login_text = 2;
  public static final int LoginButton_login_text_color = 3;
  public static final int LoginButton_login_type = 4;
}
}
