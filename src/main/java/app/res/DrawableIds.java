/*
 * Holds integer ids for drawable resources as public static final int constants on a final class
 * with no methods, so other code can refer to DrawableIds.name instead of a raw number. Each value
 * is a compile-time constant, so javac copies it into every class that reads it; a changed value
 * reaches those classes only after they are recompiled. Every shown value begins with 0x7f07 and
 * differs only in its low 16 bits. The values rise strictly as the names rise in alphabetical
 * order, so no two constants share a value. The ids are not consecutive, so code must never derive
 * one id by adding to or subtracting from another.
 */
package app.res;

/**
 * Drawable resource ids.
 */
public final class DrawableIds {
  /**
   * First and smallest value, 0x7f070028; from here to abc_vector_test the low bits run from
   * 0x0028 to 0x0076 with no gap, giving 79 ids for the 79 constants in that stretch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070028;

  public static final int abc_action_bar_item_background_material = 0x7f070029;

  public static final int abc_btn_borderless_material = 0x7f07002a;

  public static final int abc_btn_check_material = 0x7f07002b;

  /**
   * Its value falls between abc_btn_check_material (0x7f07002b) and abc_btn_check_to_on_mtrl_000
   * (0x7f07002d) because a name with an extra suffix sorts after its shorter prefix, and the ids
   * follow that sort order.
   */
  public static final int abc_btn_check_material_anim = 0x7f07002c;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;

  public static final int abc_btn_colored_material = 0x7f07002f;

  public static final int abc_btn_default_mtrl_shape = 0x7f070030;

  public static final int abc_btn_radio_material = 0x7f070031;

  public static final int abc_btn_radio_material_anim = 0x7f070032;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;

  public static final int abc_cab_background_internal_bg = 0x7f070037;

  public static final int abc_cab_background_top_material = 0x7f070038;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070039;

  public static final int abc_control_background_material = 0x7f07003a;

  public static final int abc_dialog_material_background = 0x7f07003b;

  public static final int abc_edit_text_material = 0x7f07003c;

  /**
   * Because every value here is a constant expression and all values are distinct, any of them can
   * serve as a case label in a switch on an int without a duplicate-label compile error.
   */
  public static final int abc_ic_ab_back_material = 0x7f07003d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;

  public static final int abc_ic_clear_material = 0x7f07003f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;

  public static final int abc_ic_go_search_api_material = 0x7f070041;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;

  public static final int abc_ic_menu_overflow_material = 0x7f070044;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070047;

  public static final int abc_ic_search_api_material = 0x7f070048;

  public static final int abc_ic_voice_search_api_material = 0x7f070049;

  public static final int abc_item_background_holo_dark = 0x7f07004a;

  public static final int abc_item_background_holo_light = 0x7f07004b;

  public static final int abc_list_divider_material = 0x7f07004c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f07004d;

  public static final int abc_list_focused_holo = 0x7f07004e;

  public static final int abc_list_longpressed_holo = 0x7f07004f;

  public static final int abc_list_pressed_holo_dark = 0x7f070050;

  public static final int abc_list_pressed_holo_light = 0x7f070051;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070052;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f070053;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f070054;

  public static final int abc_list_selector_disabled_holo_light = 0x7f070055;

  /**
   * The top byte 0x7f leaves the sign bit clear, so every value is a positive int below
   * Integer.MAX_VALUE, and signed comparison orders these ids the same way as unsigned comparison.
   */
  public static final int abc_list_selector_holo_dark = 0x7f070056;

  public static final int abc_list_selector_holo_light = 0x7f070057;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;

  public static final int abc_popup_background_mtrl_mult = 0x7f070059;

  public static final int abc_ratingbar_indicator_material = 0x7f07005a;

  public static final int abc_ratingbar_material = 0x7f07005b;

  public static final int abc_ratingbar_small_material = 0x7f07005c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070060;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070061;

  public static final int abc_seekbar_thumb_material = 0x7f070062;

  public static final int abc_seekbar_tick_mark_material = 0x7f070063;

  public static final int abc_seekbar_track_material = 0x7f070064;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f070065;

  public static final int abc_spinner_textfield_background_material = 0x7f070066;

  public static final int abc_star_black_48dp = 0x7f070067;

  public static final int abc_star_half_black_48dp = 0x7f070068;

  public static final int abc_switch_thumb_material = 0x7f070069;

  public static final int abc_switch_track_mtrl_alpha = 0x7f07006a;

  public static final int abc_tab_indicator_material = 0x7f07006b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006c;

  public static final int abc_text_cursor_material = 0x7f07006d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f07006e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f07006f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f070070;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070071;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f070072;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070074;

  public static final int abc_textfield_search_material = 0x7f070075;

  /**
   * Last of the gap-free opening run: the next constant, avd_hide_password, is 0x7f070079, so
   * 0x7f070077 and 0x7f070078 belong to no constant in this class.
   */
  public static final int abc_vector_test = 0x7f070076;

  public static final int avd_hide_password = 0x7f070079;

  public static final int avd_show_password = 0x7f07007a;

  /**
   * From here through btn_radio_on_to_off_mtrl_animation the values again run without a gap,
   * 0x7f07007b to 0x7f070082, eight ids for eight constants.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f07007b;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007c;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f07007d;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007e;

  public static final int btn_radio_off_mtrl = 0x7f07007f;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070080;

  public static final int btn_radio_on_mtrl = 0x7f070081;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070082;

  /**
   * After 0x7f070082 the values jump to 0x7f0700a5, leaving 34 values, 0x83 through 0xa4, unnamed
   * here.
   */
  public static final int design_fab_background = 0x7f0700a5;

  public static final int design_ic_visibility = 0x7f0700a6;

  public static final int design_ic_visibility_off = 0x7f0700a7;

  public static final int design_password_eye = 0x7f0700a8;

  public static final int design_snackbar_background = 0x7f0700a9;

  /**
   * Eight values are skipped before this one, 0x7f0700aa through 0x7f0700b1, after
   * design_snackbar_background at 0x7f0700a9.
   */
  public static final int ic_arrow_back_black_24 = 0x7f0700b2;

  /**
   * Skips 0x7f0700b3, so this constant and ic_arrow_back_black_24 differ by 2, not by 1.
   */
  public static final int ic_clear_black_24 = 0x7f0700b4;

  public static final int ic_clock_black_24dp = 0x7f0700b5;

  public static final int ic_keyboard_black_24dp = 0x7f0700b6;

  /**
   * Skips 0x7f0700b7; ic_keyboard_black_24dp is 0x7f0700b6 and this one is 0x7f0700b8.
   */
  public static final int ic_m3_chip_check = 0x7f0700b8;

  public static final int ic_m3_chip_checked_circle = 0x7f0700b9;

  public static final int ic_m3_chip_close = 0x7f0700ba;

  public static final int ic_mtrl_checked_circle = 0x7f0700bb;

  public static final int ic_mtrl_chip_checked_black = 0x7f0700bc;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0700bd;

  public static final int ic_mtrl_chip_close_circle = 0x7f0700be;

  /**
   * Skips 0x7f0700bf after ic_mtrl_chip_close_circle at 0x7f0700be.
   */
  public static final int ic_search_black_24 = 0x7f0700c0;

  /**
   * Largest jump in the class: from 0x7f0700c0 to 0x7f070181, leaving 192 values, 0xc1 through
   * 0x180, unnamed here.
   */
  public static final int m3_appbar_background = 0x7f070181;

  public static final int m3_avd_hide_password = 0x7f070182;

  public static final int m3_avd_show_password = 0x7f070183;

  public static final int m3_password_eye = 0x7f070184;

  public static final int m3_popupmenu_background_overlay = 0x7f070185;

  public static final int m3_radiobutton_ripple = 0x7f070186;

  public static final int m3_selection_control_ripple = 0x7f070187;

  public static final int m3_tabs_background = 0x7f070188;

  public static final int m3_tabs_line_indicator = 0x7f070189;

  public static final int m3_tabs_rounded_line_indicator = 0x7f07018a;

  public static final int m3_tabs_transparent_background = 0x7f07018b;

  /**
   * The m3_ names end at 0x7f07018b and this run continues with no gap to 0x7f070195, because
   * material_ sorts directly after m3_ among the shown names.
   */
  public static final int material_cursor_drawable = 0x7f07018c;

  public static final int material_ic_calendar_black_24dp = 0x7f07018d;

  public static final int material_ic_clear_black_24dp = 0x7f07018e;

  public static final int material_ic_edit_black_24dp = 0x7f07018f;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070190;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070191;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070192;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070193;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070194;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070195;

  /**
   * Eighteen values are skipped before this one, 0x7f070196 through 0x7f0701a7.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f0701a8;

  /**
   * From here the values run without a gap all the way to notify_panel_notification_icon_bg at
   * 0x7f0701d9, 49 consecutive ids.
   */
  public static final int mtrl_checkbox_button = 0x7f0701a9;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0701aa;

  public static final int mtrl_checkbox_button_icon = 0x7f0701ab;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0701ac;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0701ad;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0701ae;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0701af;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0701b0;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0701b1;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0701b2;

  public static final int mtrl_dialog_background = 0x7f0701b3;

  public static final int mtrl_dropdown_arrow = 0x7f0701b4;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0701b5;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0701b6;

  public static final int mtrl_ic_cancel = 0x7f0701b7;

  public static final int mtrl_ic_check_mark = 0x7f0701b8;

  public static final int mtrl_ic_checkbox_checked = 0x7f0701b9;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f0701ba;

  public static final int mtrl_ic_error = 0x7f0701bb;

  public static final int mtrl_ic_indeterminate = 0x7f0701bc;

  public static final int mtrl_navigation_bar_item_background = 0x7f0701bd;

  public static final int mtrl_popupmenu_background = 0x7f0701be;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0701bf;

  /**
   * The ten mtrl_switch_thumb constants take 0x7f0701c0 through 0x7f0701c9 in name order, so thumb
   * states that sort together sit next to each other numerically.
   */
  public static final int mtrl_switch_thumb = 0x7f0701c0;

  public static final int mtrl_switch_thumb_checked = 0x7f0701c1;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0701c2;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0701c3;

  public static final int mtrl_switch_thumb_pressed = 0x7f0701c4;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0701c5;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0701c6;

  public static final int mtrl_switch_thumb_unchecked = 0x7f0701c7;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0701c8;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0701c9;

  public static final int mtrl_switch_track = 0x7f0701ca;

  public static final int mtrl_switch_track_decoration = 0x7f0701cb;

  public static final int mtrl_tabs_default_indicator = 0x7f0701cc;

  /**
   * Only name sorting places this between mtrl_tabs_default_indicator (0x7f0701cc) and
   * notification_action_background (0x7f0701ce); nothing in the value ties it to its neighbours.
   */
  public static final int navigation_empty_icon = 0x7f0701cd;

  public static final int notification_action_background = 0x7f0701ce;

  public static final int notification_bg = 0x7f0701cf;

  public static final int notification_bg_low = 0x7f0701d0;

  public static final int notification_bg_low_normal = 0x7f0701d1;

  public static final int notification_bg_low_pressed = 0x7f0701d2;

  public static final int notification_bg_normal = 0x7f0701d3;

  public static final int notification_bg_normal_pressed = 0x7f0701d4;

  public static final int notification_icon_background = 0x7f0701d5;

  public static final int notification_template_icon_bg = 0x7f0701d6;

  public static final int notification_template_icon_low_bg = 0x7f0701d7;

  public static final int notification_tile_bg = 0x7f0701d8;

  /**
   * notify_ sorts after every notification_ name because 'y' follows 'i' at the fifth letter,
   * which is why this id comes after notification_tile_bg at 0x7f0701d8.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0701d9;

  /**
   * Six values are skipped before this one, 0x7f0701da through 0x7f0701df.
   */
  public static final int test_level_drawable = 0x7f0701e0;

  public static final int tooltip_frame_dark = 0x7f0701e1;

  /**
   * Largest value, 0x7f0701e2; every constant lies between 0x7f070028 and this value, but a range
   * check over that span also accepts the unnamed gap values, so it cannot show that an int is one
   * of these constants.
   */
  public static final int tooltip_frame_light = 0x7f0701e2;

}
