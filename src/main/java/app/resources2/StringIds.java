/*
 * Maps string names to int values, with one public static final field per name. Most fields hold
 * literal compile-time constants, which javac copies into any class that uses them, so changing a
 * literal means recompiling those classes. Fifteen blank finals are declared last and assigned in
 * the static block. Their values fill gaps left between the literal values above, so all values
 * are distinct but do not rise in declaration order.
 */
package app.resources2;

public final class StringIds {
  /**
   * A gapless run starts here: 2131689474, then one higher per field, up to
   * abc_toolbar_collapse_description at 2131689500, which is 27 values.
   */
  public static final int abc_action_bar_home_description = 2131689474;

  public static final int abc_action_bar_up_description = 2131689475;

  public static final int abc_action_menu_overflow_description = 2131689476;

  public static final int abc_action_mode_done = 2131689477;

  public static final int abc_activity_chooser_view_see_all = 2131689478;

  public static final int abc_activitychooserview_choose_application = 2131689479;

  public static final int abc_capital_off = 2131689480;

  public static final int abc_capital_on = 2131689481;

  public static final int abc_menu_alt_shortcut_label = 2131689482;

  public static final int abc_menu_ctrl_shortcut_label = 2131689483;

  public static final int abc_menu_delete_shortcut_label = 2131689484;

  public static final int abc_menu_enter_shortcut_label = 2131689485;

  public static final int abc_menu_function_shortcut_label = 2131689486;

  public static final int abc_menu_meta_shortcut_label = 2131689487;

  public static final int abc_menu_shift_shortcut_label = 2131689488;

  public static final int abc_menu_space_shortcut_label = 2131689489;

  public static final int abc_menu_sym_shortcut_label = 2131689490;

  public static final int abc_prepend_shortcut_label = 2131689491;

  public static final int abc_search_hint = 2131689492;

  public static final int abc_searchview_description_clear = 2131689493;

  public static final int abc_searchview_description_query = 2131689494;

  public static final int abc_searchview_description_search = 2131689495;

  public static final int abc_searchview_description_submit = 2131689496;

  public static final int abc_searchview_description_voice = 2131689497;

  public static final int abc_shareactionprovider_share_with = 2131689498;

  public static final int abc_shareactionprovider_share_with_application = 2131689499;

  public static final int abc_toolbar_collapse_description = 2131689500;

  /**
   * From here the literal values have gaps. Some are filled by the static-block fields, for
   * example 2131689506 through 2131689508, which belong to the character_counter fields. Others,
   * such as 2131689501, 2131689502 and 2131689504, appear nowhere in this class.
   */
  public static final int appbar_scrolling_view_behavior = 2131689503;

  public static final int bottom_sheet_behavior = 2131689505;

  public static final int chip_text = 2131689510;

  public static final int fab_transformation_scrim_behavior = 2131689534;

  public static final int fab_transformation_sheet_behavior = 2131689535;

  public static final int hide_bottom_view_on_scroll_behavior = 2131689544;

  public static final int icon_content_description = 2131689545;

  public static final int item_view_role_description = 2131689546;

  public static final int material_slider_range_end = 2131689550;

  public static final int material_slider_range_start = 2131689551;

  /**
   * The next literal is 2131689554, so 2131689553 is held by
   * mtrl_chip_close_icon_content_description, which is set in the static block.
   */
  public static final int mtrl_badge_numberless_content_description = 2131689552;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131689554;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131689555;

  public static final int mtrl_picker_a11y_next_month = 2131689556;

  public static final int mtrl_picker_a11y_prev_month = 2131689557;

  /**
   * Skips 2131689558, which mtrl_picker_announce_current_selection receives at class
   * initialization.
   */
  public static final int mtrl_picker_cancel = 2131689559;

  public static final int mtrl_picker_confirm = 2131689560;

  public static final int mtrl_picker_date_header_selected = 2131689561;

  public static final int mtrl_picker_date_header_title = 2131689562;

  public static final int mtrl_picker_date_header_unselected = 2131689563;

  public static final int mtrl_picker_invalid_format = 2131689565;

  public static final int mtrl_picker_invalid_format_example = 2131689566;

  public static final int mtrl_picker_invalid_format_use = 2131689567;

  public static final int mtrl_picker_invalid_range = 2131689568;

  public static final int mtrl_picker_out_of_range = 2131689570;

  public static final int mtrl_picker_range_header_only_end_selected = 2131689571;

  public static final int mtrl_picker_range_header_only_start_selected = 2131689572;

  public static final int mtrl_picker_range_header_selected = 2131689573;

  public static final int mtrl_picker_range_header_title = 2131689574;

  public static final int mtrl_picker_range_header_unselected = 2131689575;

  public static final int mtrl_picker_save = 2131689576;

  public static final int mtrl_picker_text_input_date_hint = 2131689577;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131689578;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131689579;

  public static final int mtrl_picker_text_input_day_abbr = 2131689580;

  public static final int mtrl_picker_text_input_month_abbr = 2131689581;

  /**
   * Ends the run 2131689571 to 2131689582. The four mtrl_picker_toggle fields below continue it
   * from the static block, from 2131689583 to 2131689586.
   */
  public static final int mtrl_picker_text_input_year_abbr = 2131689582;

  public static final int path_password_eye = 2131689591;

  public static final int path_password_eye_mask_strike_through = 2131689592;

  public static final int path_password_eye_mask_visible = 2131689593;

  public static final int path_password_strike_through = 2131689594;

  public static final int search_menu_title = 2131689598;

  public static final int status_bar_notification_info_overflow = 2131689599;

  /**
   * From here to the end, each field is a blank final with no initializer. These fields are not
   * constant variables, so they cannot be switch case labels. Their values are read from this
   * class at run time, and they fall inside gaps in the literal sequence above, from 2131689506 up
   * to 2131689590.
   */
  public static final int character_counter_content_description;

  public static final int character_counter_overflowed_content_description;

  public static final int character_counter_pattern;

  public static final int clear_text_end_icon_content_description;

  public static final int error_icon_content_description;

  public static final int exposed_dropdown_menu_content_description;

  public static final int mtrl_chip_close_icon_content_description;

  public static final int mtrl_picker_announce_current_selection;

  public static final int mtrl_picker_day_of_week_column_header;

  public static final int mtrl_picker_navigate_to_year_description;

  public static final int mtrl_picker_toggle_to_calendar_input_mode;

  public static final int mtrl_picker_toggle_to_day_selection;

  public static final int mtrl_picker_toggle_to_text_input_mode;

  public static final int mtrl_picker_toggle_to_year_selection;

  public static final int password_toggle_content_description;

  static {
    // Assigns each blank final exactly once, as Java requires. These fields hold 0 only if read
    // while this class is still initializing, before this block runs.
    character_counter_content_description = 2131689506;
    character_counter_overflowed_content_description = 2131689507;
    character_counter_pattern = 2131689508;
    clear_text_end_icon_content_description = 2131689511;
    error_icon_content_description = 2131689532;
    exposed_dropdown_menu_content_description = 2131689533;
    mtrl_chip_close_icon_content_description = 2131689553;
    mtrl_picker_announce_current_selection = 2131689558;
    mtrl_picker_day_of_week_column_header = 2131689564;
    mtrl_picker_navigate_to_year_description = 2131689569;
    mtrl_picker_toggle_to_calendar_input_mode = 2131689583;
    mtrl_picker_toggle_to_day_selection = 2131689584;
    mtrl_picker_toggle_to_text_input_mode = 2131689585;
    mtrl_picker_toggle_to_year_selection = 2131689586;
    // This value, 2131689590, sits just below path_password_eye at 2131689591, the lowest of the
    // four consecutive path_password fields.
    password_toggle_content_description = 2131689590;
  }
}
