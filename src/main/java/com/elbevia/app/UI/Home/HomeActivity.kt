/*
 * Runs the home screen: it loads the country list, then home content either for one chosen country
 * or for none, and fills the tour, product and experience lists from the presenter's callbacks.
 * The presenter is given this activity as its view, and its results come back through
 * onCountriesSuccess, onHomeSuccess or onError, each of which hides the loading overlay that was
 * shown before the request. Countries must arrive before any country can be picked, because the
 * spinner and the drawer dialog both look countries up in allCountries. The drawer's menu items,
 * the cart button and the sign-in button follow the stored login state, which is read again on
 * every resume.
 */
package com.elbevia.app.UI.Home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.elbevia.app.R
import com.elbevia.app.Models.CountriesItem
import com.elbevia.app.Models.CountriesResponse
import com.elbevia.app.Models.CurrenttoursItem
import com.elbevia.app.Models.ExperiencesItem
import com.elbevia.app.Models.HomeResponse
import com.elbevia.app.Models.ProductsItem
import com.elbevia.app.Network.KEYs
import com.elbevia.app.UI.Auth.Login.LoginActivity
import com.elbevia.app.UI.Home.Apdater.ComingAdapter
import com.elbevia.app.UI.Home.Apdater.ExperiencesAdapter
import com.elbevia.app.UI.Home.Apdater.NowToursAdapter
import com.elbevia.app.UI.Home.Apdater.ProductsAdapter
import com.elbevia.app.UI.Home.Dialog.DialogCountries
import com.elbevia.app.UI.Menu.About.AboutActivity
import com.elbevia.app.UI.Menu.Contact.ContactActivity
import com.elbevia.app.UI.Menu.MyTours.MyToursActivity
import com.elbevia.app.UI.Menu.Orders.OrdersActivity
import com.elbevia.app.UI.Menu.Settings.SettingsActivity
import com.elbevia.app.UI.Shop.Cart.CartActivity
import com.elbevia.app.UI.Shop.Market.MarketActivity
import com.elbevia.app.Utilities.SharedPref
import com.elbevia.app.databinding.ActivityHomeBinding
import com.elbevia.app.databinding.NavHeaderMainBinding
import com.squareup.picasso.Picasso

class HomeActivity : AppCompatActivity(), HomeContract.HomeViewInterface {
    lateinit var binding: ActivityHomeBinding
    /**
     * Built while the activity object is constructed, before onCreate, so nothing may call into
     * the view until binding is inflated; the first request is only made at the end of onCreate.
     */
    var presenter = HomePresenter(this)

    private var countriesAdapter: ArrayAdapter<String>? = null
    /**
     * allCountries and countries are parallel lists, except that countries starts with a "Select
     * Country" entry, so spinner position p maps to allCountries[p - 1]; for example, position 3
     * is allCountries[2].
     */
    val allCountries: ArrayList<CountriesItem> = ArrayList()
    val countries: ArrayList<String> = ArrayList()

    private var currentToursAdapter: NowToursAdapter? = null
    private val currentList: ArrayList<CurrenttoursItem> = ArrayList()

    private var productsAdapter: ProductsAdapter? = null
    private val productsList: ArrayList<ProductsItem> = ArrayList()

    private var comingToursAdapter: ComingAdapter? = null
    private val comingList: ArrayList<CurrenttoursItem> = ArrayList()

    private var experiencesAdapter: ExperiencesAdapter? = null
    private val experiencesList: ArrayList<ExperiencesItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)


        countriesAdapter = ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, countries)
        binding.home.spinnerCountries.adapter = countriesAdapter
        binding.home.spinnerCountries.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // Position 0 is the placeholder and triggers no request, so the setSelection(0) in
                // the drawer's fly action does not load anything by itself.
                if (position == 0) return
                val c = allCountries[position - 1] // -1 for Select Country item
                binding.home.loading.root.visibility = View.VISIBLE
                presenter.getHome(c.id.toString())
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // Nothing
            }
        }

        currentToursAdapter = NowToursAdapter(this, currentList)
        binding.home.recyclerCurrentTours.adapter = currentToursAdapter

        // The callback receives the tapped product and opens the cart with it and a fixed quantity
        // of "1", passed as a string extra.
        productsAdapter = ProductsAdapter(this, productsList, {
            val mQuantity = "1"
            val intent = Intent(this, CartActivity::class.java)
            intent.putExtra("item", it)
            intent.putExtra("quantity", mQuantity)
            startActivity(intent)
        })
        binding.home.recyclerProducts.adapter = productsAdapter

        comingToursAdapter = ComingAdapter(this, comingList)
        binding.home.recyclerComingTours.adapter = comingToursAdapter
        // Each snap helper settles a fling so that one item ends up aligned, which the prev and
        // next buttons below depend on when they step by one position.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.home.recyclerComingTours)

        experiencesAdapter = ExperiencesAdapter(this, experiencesList)
        binding.home.recyclerExperiences.adapter = experiencesAdapter
        val snapHelper2 = LinearSnapHelper()
        snapHelper2.attachToRecyclerView(binding.home.recyclerExperiences)

        binding.home.btnPrevComing.setOnClickListener {
            // Steps back one item from the first fully visible one, for example from 2 to 1. Any
            // exception, such as a missing layout manager on the forced unwrap, is swallowed so
            // that the button then does nothing.
            try {
                val layoutManager = binding.home.recyclerComingTours.layoutManager as LinearLayoutManager?
                val position = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                binding.home.recyclerComingTours.smoothScrollToPosition(position - 1)
            } catch (ignored: Exception) {
            }
        }

        binding.home.btnNextComing.setOnClickListener {
            // Mirror of the previous button: from first fully visible item 2 it scrolls to 3.
            try {
                val layoutManager = binding.home.recyclerComingTours.layoutManager as LinearLayoutManager?
                val position = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                binding.home.recyclerComingTours.smoothScrollToPosition(position + 1)
            } catch (ignored: Exception) {
            }
        }

        binding.home.btnMenu.setOnClickListener {
            binding.drawerLayout.open()
        }

        binding.home.txtCountryWeather.setOnClickListener {
            // An empty id asks for home content with no country, which brings back the no-country
            // layout.
            binding.home.loading.root.visibility = View.VISIBLE
            presenter.getHome("")
        }

        binding.home.btnViewProducts.setOnClickListener {
            val intent = Intent(this, MarketActivity::class.java)
            startActivity(intent)
        }

        binding.home.btnCart.setOnClickListener {
            val intent = Intent(this, CartActivity::class.java)
            startActivity(intent)
        }

        setUpNavigation()

        // The countries request comes first; its success handler then requests the no-country
        // home, so the screen always opens in that state.
        binding.home.loading.root.visibility = View.VISIBLE
        presenter.getCountries()

        // A "to" extra of "mytours" or "myorders" opens that screen on top of this one; any other
        // value is ignored.
        val to = intent.getStringExtra("to")
        if (!to.isNullOrEmpty()) {
            if (intent.getStringExtra("to") == "mytours") {
                val intent = Intent(this, MyToursActivity::class.java)
                startActivity(intent)
            }

            if (intent.getStringExtra("to") == "myorders") {
                val intent = Intent(this, OrdersActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun updateWithCountry(id: String) {
        // The id must be present in allCountries, or first throws; this holds as long as ids come
        // from that list.
        val country = allCountries.first { it.id == id }
        Picasso.get().load(country.image).error(R.drawable.ic_image58_1).into(binding.home.headerImage)
        binding.home.txtCountryName.text = country.name
        binding.home.txtCountryName2.text = country.name
        // The intro is parsed twice. Markup that arrives entity-escaped (for example &lt;b&gt;)
        // becomes tags on the first pass and formatting on the second.
        binding.home.txtCountryIntro.text = Html.fromHtml(country.intro).let { Html.fromHtml(it.toString()) }

        // The fly-to prompt and the two selected-country views are swapped here, and
        // updateWithoutCountry swaps them back.
        binding.home.viewSelectCountryFlyTo.visibility = View.GONE

        binding.home.viewSelectedCountryHead.visibility = View.VISIBLE
        binding.home.viewSelectedCountryView.visibility = View.VISIBLE

        experiencesList.clear()
        // A null experiences list is treated as empty, so the section is hidden rather than shown
        // blank.
        experiencesList.addAll(country.experiences ?: listOf())
        experiencesAdapter?.notifyDataSetChanged()
        binding.home.viewExperiences.visibility = if (experiencesList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun updateWithoutCountry() {
        binding.home.headerImage.setImageResource(R.drawable.ic_image58_1)

        binding.home.txtCountryName.text = ""
        binding.home.txtCountryName2.text = ""
        binding.home.txtCountryIntro.text = ""

        binding.home.viewSelectCountryFlyTo.visibility = View.VISIBLE

        binding.home.viewSelectedCountryHead.visibility = View.GONE
        binding.home.viewSelectedCountryView.visibility = View.GONE

        binding.home.viewExperiences.visibility = View.GONE
    }

    /**
     * Reads the login state on each call and switches the menu items, the cart button and the
     * header between the signed-in and signed-out forms; it runs from onResume and again after
     * logout.
     */
    fun setUpHeader() {
        val isLogin = SharedPref.isLogin()
        val navHeader = NavHeaderMainBinding.bind(binding.navView.getHeaderView(0))
        if (isLogin) {
            binding.navView.menu.findItem(R.id.nav_mytours).isVisible = true
            binding.navView.menu.findItem(R.id.nav_myorders).isVisible = true
            binding.navView.menu.findItem(R.id.nav_settings).isVisible = true

            binding.home.btnCart.visibility = View.VISIBLE

            navHeader.txtUserName.text = SharedPref.getKey(KEYs.NAME)
            navHeader.txtUserName.visibility = View.VISIBLE
            navHeader.userImage.visibility = View.VISIBLE
            navHeader.btnLoginLogout.text = getString(R.string.sign_out)
        } else {
            binding.navView.menu.findItem(R.id.nav_mytours).isVisible = false
            binding.navView.menu.findItem(R.id.nav_myorders).isVisible = false
            binding.navView.menu.findItem(R.id.nav_settings).isVisible = false

            binding.home.btnCart.visibility = View.GONE

            navHeader.txtUserName.visibility = View.GONE
            navHeader.userImage.visibility = View.GONE
            navHeader.btnLoginLogout.text = getString(R.string.login)
        }
        // The listener keeps the isLogin value read above, so it acts on the state as it was when
        // the header was last set up.
        navHeader.btnLoginLogout.setOnClickListener {
            if (isLogin) {
                binding.drawerLayout.closeDrawers()
                val builder = AlertDialog.Builder(this)
                builder.setTitle(getString(R.string.sign_out))
                builder.setMessage("Are you sure you want to logout?")
                builder.setPositiveButton("Yes") { dialog, _ ->
                    dialog.dismiss()

                    // The three log_ keys are read before everything is cleared and written back
                    // afterwards, so they are the only stored values that survive logout.
                    val type = SharedPref.getKey(KEYs.log_TYPE)
                    val log = SharedPref.getKey(KEYs.log_LOG)
                    val pass = SharedPref.getKey(KEYs.log_PASS)
                    SharedPref.clearSharedPreferences()
                    SharedPref.putKey(KEYs.log_TYPE, type)
                    SharedPref.putKey(KEYs.log_LOG, log)
                    SharedPref.putKey(KEYs.log_PASS, pass)

                    setUpHeader()
                    Toast.makeText(this, "Logged out successfully", Toast.LENGTH_SHORT).show()
                    // Starting a fresh home screen and calling finishAffinity removes every
                    // activity in the task, so no screen built with the signed-in state stays on
                    // the back stack.
                    val intent = Intent(this, HomeActivity::class.java)
                    startActivity(intent)
                    finishAffinity()
                }
                builder.setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            } else {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                binding.drawerLayout.closeDrawers()
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private fun setUpNavigation() {
        binding.navView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nav_shop -> {
                    val intent = Intent(this, MarketActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_mytours -> {
                    val intent = Intent(this, MyToursActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_myorders -> {
                    val intent = Intent(this, OrdersActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_settings -> {
                    val intent = Intent(this, SettingsActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_contact -> {
                    val intent = Intent(this, ContactActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_about -> {
                    val intent = Intent(this, AboutActivity::class.java)
                    startActivity(intent)
                }
                R.id.nav_fly -> {
                    // The first callback gets the chosen country name and looks it up by name,
                    // taking the first match if names repeat; the spinner is reset to the
                    // placeholder so it does not show a stale choice. The second callback loads
                    // home with no country.
                    DialogCountries.show(this, countries, {
                        binding.home.spinnerCountries.setSelection(0)
                        // selection from dialog
                        val c = allCountries.first { m -> m.name == it }
                        binding.home.loading.root.visibility = View.VISIBLE
                        presenter.getHome(c.id.toString())
                                                        }, {
                        binding.home.loading.root.visibility = View.VISIBLE
                        presenter.getHome("")
                    }
                    )
                }
                else -> {
                    // none
                }
            }
            // Every item, including unknown ones, closes the drawer and reports the selection as
            // handled.
            binding.drawerLayout.closeDrawers()
            true
        }
    }

    override fun onResume() {
        super.onResume()
        setUpHeader()
    }

    override fun onBackPressed() {
        // Close drawer on first back press then close app
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawers()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCountriesSuccess(data: CountriesResponse) {
        // Each call appends to both lists without clearing them; a null country list leaves the
        // spinner with only the placeholder.
        allCountries.addAll(data.countries ?: listOf())
        countries.add("Select Country")
        data.countries?.forEach { c ->
            countries.add(c.name.toString())
        }
        countriesAdapter?.notifyDataSetChanged()

        // The no-country home is requested only after the spinner has its entries, so a later
        // selection can be resolved.
        presenter.getHome("")
    }

    /**
     * Both branches then replace products, current tours and upcoming tours with the new response,
     * using an empty list when a field is null.
     */
    override fun onHomeSuccess(country: String, data: HomeResponse) {
        // The country id is echoed back by APIClient.home. An empty string means no country was
        // selected.
        if (country.isEmpty()) {
            updateWithoutCountry()
        } else {
            updateWithCountry(country)
        }

        productsList.clear()
        productsList.addAll(data.home?.featuredProducts ?: listOf())
        productsAdapter?.notifyDataSetChanged()
        // The products and upcoming sections are hidden when empty, while the current tours
        // section keeps its visibility.
        binding.home.viewProducts.visibility = if (productsList.isEmpty()) View.GONE else View.VISIBLE

        currentList.clear()
        currentList.addAll(data.home?.currenttours ?: listOf())
        currentToursAdapter?.notifyDataSetChanged()

        comingList.clear()
        comingList.addAll(data.home?.upcoming ?: listOf())
        comingToursAdapter?.notifyDataSetChanged()
        binding.home.viewComing.visibility = if (comingList.isEmpty()) View.GONE else View.VISIBLE

        // The overlay is hidden only after all lists are updated.
        binding.home.loading.root.visibility = View.GONE
    }

    override fun onError(msg: String) {
        // On failure the overlay is hidden and the message shown, and the lists keep whatever they
        // held before.
        binding.home.loading.root.visibility = View.GONE
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
