package service

/** The main screen's bottom tabs (route /main/service). */
interface OnBottomNavigationSelected {
    fun switchFragment(path: String)
}
