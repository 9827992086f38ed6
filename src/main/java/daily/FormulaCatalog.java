package daily;

import java.util.ArrayList;
import model.FormulaHolder;

/**
 * Catalog of the formula sections and the bundled asset pages of their
 * topics.
 */
public class FormulaCatalog {

	/**
	 * Public and mutable, so any caller can replace or clear the shared object; getInstance builds
	 * a new one whenever this is null.
	 */
	public static FormulaCatalog instance;

	/**
	 * Design dimensions carried on the shared object, 720 wide by 1280 high by default; neither
	 * method in this class reads them.
	 */
	public int designWidth = 720;
	public int designHeight = 1280;

	/**
	 * The check-then-create here has no synchronization, so two threads calling at the same moment
	 * while instance is still null could each build a separate object.
	 */
	public static FormulaCatalog getInstance() {
		if (instance == null)
			instance = new FormulaCatalog();
		return instance;
	}

	/** Builds the sections, each a category name with its formula topics. */
	public ArrayList<FormulaHolder> getSections() {
		// Built anew on every call, so callers receive independent lists and the 14 sections
		// appear in the order they are added below, starting with Algebra and ending with Z -
		// Transform.
		ArrayList<FormulaHolder> sections = new ArrayList<FormulaHolder>();
		// Reassigned to a fresh ArrayList before each section, so items added for one section
		// never land in the list already handed to an earlier section.
		ArrayList<String> itemList = null;

		// ---- Algebra section ----
		itemList = new ArrayList<String>();
		// Each label here is the exact key getAssetUrl matches on, so changing its case, spacing
		// or spelling here without the same change there sends the topic to the fallback page.
		itemList.add("Factoring Formulas");
		itemList.add("Product Formulas");
		itemList.add("Roots Formulas");
		itemList.add("Powers Formulas");
		itemList.add("logarithm Formulas");
		itemList.add("Useful equations");
		itemList.add("Complex numbers");
		itemList.add("Binomial theorem");
		// Each FormulaHolder pairs a heading set through setText with its topic list set through
		// setItems; the same three steps repeat for every section.
		FormulaHolder section = new FormulaHolder();
		section.setText("Algebra");
		section.setItems(itemList);
		sections.add(section);

		// ---- Geometry section ----
		itemList = new ArrayList<String>();
		// Geometry labels are listed in a different order from their page numbers; for example
		// "Cone" is first here but maps to eqG08, because the mapping goes by label, not position.
		itemList.add("Cone");
		itemList.add("Cylinder");
		itemList.add("Isosceles Triangle");
		itemList.add("Equilateral Triangle");
		itemList.add("Square");
		itemList.add("Sphere");
		itemList.add("Rectangle");
		itemList.add("Rhombus");
		itemList.add("Parallelogram");
		itemList.add("trapezoid");
		section = new FormulaHolder();
		section.setText("Geometry");
		section.setItems(itemList);
		sections.add(section);

		// ---- Derivative section ----
		itemList = new ArrayList<String>();
		itemList.add("Limits Formulas");
		itemList.add("Properties of Derivative");
		itemList.add("General Derivative Formulas");
		itemList.add("Trigonometric functions");
		itemList.add("Inverse Trigonometric functions");
		itemList.add("Hyperbolic functions");
		// This spelling must stay identical to the one in getAssetUrl, where the same string is
		// matched to eqD07.
		itemList.add("Inverse Hyperbolic funtions");
		section = new FormulaHolder();
		section.setText("Derivative");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		itemList.add("Properties of integration");
		itemList.add("Integration of Rational Functions");
		itemList.add("Integration of Trigonometric Functions");
		itemList.add("Integration of Hyperbolic Functions");
		itemList.add("Integration of Exponential and log functions");
		section = new FormulaHolder();
		section.setText("Integration");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		// "Basics" here, without a trailing space, is the Trigonometry topic; the Probability
		// section uses "Basics " with a space so the two labels map to different pages.
		itemList.add("Basics");
		itemList.add("General");
		itemList.add("Sine rule Cosine rule");
		itemList.add("Table of angle");
		itemList.add("Angle transformation");
		itemList.add("Half/Double/Multiple angle");
		itemList.add("Sum of functions");
		itemList.add("Product of functions");
		itemList.add("Powers of functions");
		itemList.add("Euler's formula");
		itemList.add("Allied angle table");
		itemList.add("Negative angle identities");
		section = new FormulaHolder();
		section.setText("Trigonometry");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		itemList.add("Properties of Laplace Transform");
		itemList.add("Functions of Laplace Transform");
		section = new FormulaHolder();
		section.setText("Laplace");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		// This Fourier topic is served from the Series folder as eqS06, while the other two
		// Fourier topics use the Four folder.
		itemList.add("Fourier series");
		itemList.add("Fourier transform operations");
		itemList.add("Table of Fourier transform");
		section = new FormulaHolder();
		section.setText("Fourier");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		itemList.add("Arithmetic series");
		itemList.add("Geometric series");
		itemList.add("Finite series");
		itemList.add("Binomial series");
		itemList.add("Power series expansions");
		section = new FormulaHolder();
		section.setText("Series");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		itemList.add("Lagrange, Newton's Interpolation");
		itemList.add("Newton's forward/backward difference");
		itemList.add("Numerical integration");
		itemList.add("Roots of equation");
		section = new FormulaHolder();
		section.setText("Numerical Methods");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		itemList.add("Vector identities");
		section = new FormulaHolder();
		// Only the heading text is set from this string; getAssetUrl never sees section names,
		// only item labels, so it needs no matching entry.
		section.setText("Vector Calculas");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		itemList.add("2-D coordinate system");
		itemList.add("Circle");
		itemList.add("Hyperbola");
		itemList.add("Ellipse");
		itemList.add("Parabola");
		section = new FormulaHolder();
		section.setText("Analytical Geometry");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		// The trailing space is significant: getAssetUrl compares with equals, so "Basics "
		// reaches eqP01 while "Basics" reaches the trigonometry page eqT08.
		itemList.add("Basics ");
		itemList.add("Expectation");
		itemList.add("Variance");
		itemList.add("Distributions");
		itemList.add("Permutations");
		itemList.add("Combinations");
		section = new FormulaHolder();
		section.setText("Probability");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		itemList.add("Beta functions");
		itemList.add("Gamma functions");
		itemList.add("Beta-Gamma relation");
		section = new FormulaHolder();
		section.setText("Beta gamma");
		section.setItems(itemList);
		sections.add(section);

		itemList = new ArrayList<String>();
		itemList.add("Properties of z-transform");
		itemList.add("Common pairs");
		section = new FormulaHolder();
		section.setText("Z - Transform");
		section.setItems(itemList);
		sections.add(section);

		// Every label added above has its own branch in getAssetUrl, so none of them falls through
		// to the default page.
		return sections;
	}

	/**
	 * Map a formula topic name to its bundled asset URL; unknown names fall
	 * back to the first algebra page.
	 */
	public String getAssetUrl(String label) {
		// ---- Algebra ----
		if (label.equals("Factoring Formulas")) {
			// Matching is a chain of case-sensitive equals calls tried top to bottom, and the
			// first match returns; every label in the chain is distinct, so the order affects only
			// how many comparisons run, up to about 66 for an unknown label. A null label throws
			// NullPointerException at the first comparison instead of reaching the fallback.
			return "file:///android_asset/Alge/eqA01.html";
		} else if (label.equals("Product Formulas")) {
			return "file:///android_asset/Alge/eqA02.html";
		} else if (label.equals("Roots Formulas")) {
			return "file:///android_asset/Alge/eqA03.html";
		} else if (label.equals("Powers Formulas")) {
			return "file:///android_asset/Alge/eqA04.html";
		} else if (label.equals("logarithm Formulas")) {
			return "file:///android_asset/Alge/eqA05.html";
		} else if (label.equals("Useful equations")) {
			return "file:///android_asset/Alge/eqA06.html";
		} else if (label.equals("Complex numbers")) {
			return "file:///android_asset/Alge/eqA07.html";
		} else if (label.equals("Binomial theorem")) {
			return "file:///android_asset/Alge/eqA08.html";
		}
		// ---- Derivative, integration and trigonometry ----
		else if (label.equals("Limits Formulas")) {
			return "file:///android_asset/Deriv/eqD01.html";
		} else if (label.equals("Properties of Derivative")) {
			return "file:///android_asset/Deriv/eqD02.html";
		} else if (label.equals("General Derivative Formulas")) {
			return "file:///android_asset/Deriv/eqD03.html";
		} else if (label.equals("Trigonometric functions")) {
			return "file:///android_asset/Deriv/eqD04.html";
		} else if (label.equals("Inverse Trigonometric functions")) {
			return "file:///android_asset/Deriv/eqD05.html";
		} else if (label.equals("Hyperbolic functions")) {
			return "file:///android_asset/Deriv/eqD06.html";
		} else if (label.equals("Inverse Hyperbolic funtions")) {
			// Matches the spelling used in getSections exactly; correcting one without the other
			// would send this topic to the fallback page.
			return "file:///android_asset/Deriv/eqD07.html";
		} else if (label.equals("Properties of integration")) {
			return "file:///android_asset/Integ/eqI01.html";
		} else if (label.equals("Integration of Rational Functions")) {
			return "file:///android_asset/Integ/eqI02.html";
		} else if (label.equals("Integration of Trigonometric Functions")) {
			return "file:///android_asset/Integ/eqI03.html";
		} else if (label.equals("Integration of Hyperbolic Functions")) {
			return "file:///android_asset/Integ/eqI04.html";
		} else if (label.equals("Integration of Exponential and log functions")) {
			return "file:///android_asset/Integ/eqI05.html";
		} else if (label.equals("General")) {
			// Trigonometry pages are not numbered in list order: "General" is eqT01 while
			// "Basics", listed first in its section, is eqT08.
			return "file:///android_asset/Trign/eqT01.html";
		} else if (label.equals("Table of angle")) {
			return "file:///android_asset/Trign/eqT02.html";
		} else if (label.equals("Angle transformation")) {
			return "file:///android_asset/Trign/eqT03.html";
		} else if (label.equals("Half/Double/Multiple angle")) {
			return "file:///android_asset/Trign/eqT04.html";
		} else if (label.equals("Sum of functions")) {
			return "file:///android_asset/Trign/eqT05.html";
		} else if (label.equals("Product of functions")) {
			return "file:///android_asset/Trign/eqT06.html";
		} else if (label.equals("Powers of functions")) {
			return "file:///android_asset/Trign/eqT07.html";
		} else if (label.equals("Basics")) {
			// Matches only the Trigonometry label with no trailing space; the Probability "Basics
			// " entry is handled further down.
			return "file:///android_asset/Trign/eqT08.html";
		} else if (label.equals("Sine rule Cosine rule")) {
			return "file:///android_asset/Trign/eqT09.html";
		} else if (label.equals("Euler's formula")) {
			return "file:///android_asset/Trign/eqT10.html";
		} else if (label.equals("Allied angle table")) {
			return "file:///android_asset/Trign/eqT11.html";
		} else if (label.equals("Negative angle identities")) {
			return "file:///android_asset/Trign/eqT12.html";
		}
		// ---- Geometry ----
		else if (label.equals("Isosceles Triangle")) {
			return "file:///android_asset/geo/eqG01.html";
		} else if (label.equals("Equilateral Triangle")) {
			return "file:///android_asset/geo/eqG02.html";
		} else if (label.equals("Square")) {
			return "file:///android_asset/geo/eqG03.html";
		} else if (label.equals("Rectangle")) {
			return "file:///android_asset/geo/eqG04.html";
		} else if (label.equals("Rhombus")) {
			return "file:///android_asset/geo/eqG05.html";
		} else if (label.equals("Parallelogram")) {
			return "file:///android_asset/geo/eqG06.html";
		} else if (label.equals("trapezoid")) {
			return "file:///android_asset/geo/eqG07.html";
		} else if (label.equals("Cone")) {
			return "file:///android_asset/geo/eqG08.html";
		} else if (label.equals("Sphere")) {
			return "file:///android_asset/geo/eqG09.html";
		} else if (label.equals("Cylinder")) {
			return "file:///android_asset/geo/eqG10.html";
		}
		// ---- Laplace ----
		else if (label.equals("Properties of Laplace Transform")) {
			return "file:///android_asset/Lapla/eqL01.html";
		} else if (label.equals("Functions of Laplace Transform")) {
			return "file:///android_asset/Lapla/eqL02.html";
		}
		// ---- Series ----
		else if (label.equals("Arithmetic series")) {
			return "file:///android_asset/Series/eqS01.html";
		} else if (label.equals("Geometric series")) {
			return "file:///android_asset/Series/eqS02.html";
		} else if (label.equals("Finite series")) {
			return "file:///android_asset/Series/eqS03.html";
		} else if (label.equals("Binomial series")) {
			return "file:///android_asset/Series/eqS04.html";
		} else if (label.equals("Power series expansions")) {
			return "file:///android_asset/Series/eqS05.html";
		} else if (label.equals("Fourier series")) {
			// Placed in the Series block and served from the Series folder even though getSections
			// lists it under Fourier.
			return "file:///android_asset/Series/eqS06.html";
		}
		// ---- Numerical methods ----
		else if (label.equals("Lagrange, Newton's Interpolation")) {
			return "file:///android_asset/Inter/eqIN01.html";
		} else if (label.equals("Newton's forward/backward difference")) {
			return "file:///android_asset/Inter/eqIN02.html";
		} else if (label.equals("Numerical integration")) {
			return "file:///android_asset/Inter/eqIN03.html";
		} else if (label.equals("Roots of equation")) {
			return "file:///android_asset/Inter/eqIN04.html";
		}
		// ---- Analytical geometry ----
		else if (label.equals("2-D coordinate system")) {
			return "file:///android_asset/Anageo/eqAG01.html";
		} else if (label.equals("Circle")) {
			// Ellipse maps to eqAG04 and Hyperbola to eqAG03, so the page numbers do not follow
			// the order in which these branches are written.
			return "file:///android_asset/Anageo/eqAG02.html";
		} else if (label.equals("Ellipse")) {
			return "file:///android_asset/Anageo/eqAG04.html";
		} else if (label.equals("Hyperbola")) {
			return "file:///android_asset/Anageo/eqAG03.html";
		} else if (label.equals("Parabola")) {
			return "file:///android_asset/Anageo/eqAG05.html";
		}
		// ---- Vector calculus ----
		else if (label.equals("Vector identities")) {
			return "file:///android_asset/VectCal/eqVC01.html";
		}
		// ---- Probability ----
		else if (label.equals("Permutations")) {
			// Permutations and Combinations are checked before the other probability topics but
			// still map to eqP05 and eqP06, after the four topics below.
			return "file:///android_asset/Prob/eqP05.html";
		} else if (label.equals("Combinations")) {
			return "file:///android_asset/Prob/eqP06.html";
		} else if (label.equals("Basics ")) {
			// The trailing space here is what separates this Probability label from the
			// Trigonometry "Basics" matched earlier.
			return "file:///android_asset/Prob/eqP01.html";
		} else if (label.equals("Expectation")) {
			return "file:///android_asset/Prob/eqP02.html";
		} else if (label.equals("Variance")) {
			return "file:///android_asset/Prob/eqP03.html";
		} else if (label.equals("Distributions")) {
			return "file:///android_asset/Prob/eqP04.html";
		}
		// ---- Fourier transform ----
		else if (label.equals("Fourier transform operations")) {
			return "file:///android_asset/Four/eqFour01.html";
		} else if (label.equals("Table of Fourier transform")) {
			return "file:///android_asset/Four/eqFour02.html";
		}
		// ---- Beta/Gamma ----
		else if (label.equals("Beta functions")) {
			return "file:///android_asset/beta/eqBeta01.html";
		} else if (label.equals("Gamma functions")) {
			return "file:///android_asset/beta/eqBeta02.html";
		} else if (label.equals("Beta-Gamma relation")) {
			return "file:///android_asset/beta/eqBeta03.html";
		}
		// ---- Z-transform ----
		else if (label.equals("Properties of z-transform")) {
			return "file:///android_asset/zTrans/eqZT01.html";
		} else if (label.equals("Common pairs")) {
			return "file:///android_asset/zTrans/eqZT02.html";
		}

		// Reached by any string that is non-null but matches no branch, including near-misses such
		// as a label with different case or extra spaces, so a mismatch shows the first algebra
		// page without raising an error.
		return "file:///android_asset/Alge/eqA01.html";
	}

}
