package data

/** A system notification shown each day from show_start_time to show_end_time (HH:mm:ss). */
class SysNotifyEntity : BaseEntity() {
    var show_id: Int? = null
    var show_start_time: String? = null
    var show_end_time: String? = null
    var background_img: String? = null
}
