/*
 * Shows a modal date picker, a year combo, an optional month combo and a 6x7 day grid, and reports
 * the choice in the capture format that the Fecha object describes. The constructor parses the
 * incoming text into year, month and day, clamps the year to the allowed range and hands off to
 * init, which builds the widgets and draws the first month. Each combo or day change goes through
 * generarCalendario or marcarIndiceDiaParaSeleccionado. Both move the one tefDia field into the
 * grid cell of the selected day. After the dialog closes, callers read getResultado and then
 * getFecha or the separate getters.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class JCalendario extends JDialog implements ActionListener{
  
	private static final String versionHarvest="drversion = @(#) DISN05075VIE : 0 : JCalendario.java";


	/**********************/
	/* Atributos privados */
	/**********************/

	/* Componentes */
	private JPanel panAñoMes = new JPanel();
	private JLabel labAño = new JLabel("Año:");	
	JComboBox cobAño = new JComboBox();
	private JLabel labMes = new JLabel("Mes:");
	JComboBox cobMes = new JComboBox();
	private JPanel panDias = new JPanel();
	/**
	 * One label per grid cell, 6 weeks by 7 days; day d of the shown month sits at index
	 * diaInicial + d - 1, and unused cells have empty text.
	 */
	private JLabel[] labDia = new JLabel[42];
	private JPanel panBotones = new JPanel();
	private JButton butAceptar = new JButton();
	private JButton butLimpiar = new JButton();
	private JButton butCancelar = new JButton();
	/**
	 * Non-editable field that takes the place of the selected day's label in panDias, so it can
	 * hold focus, take arrow keys and show the highlight.
	 */
	JTextField tefDia = new JTextField();
	
	private static final int NUMERO_RENGLONES = 6;
	private static final int NUMERO_COLUMNAS = 7;
	/**
	 * Indexed by month 1..12; entry 2 is rewritten by getDiasMes on every call, so the array is
	 * shared, mutable state across all instances.
	 */
	private static final int[] DIAS_MES = {29, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	
	public static final int RESULTADO_ACEPTAR = 0;
	public static final int RESULTADO_LIMPIAR = 1;
	public static final int RESULTADO_CANCELAR = 2;
	
	Fecha fecha;
	
	/**
	 * Grid index of the selected day; generarCalendario sets it to -1 and then always assigns a
	 * real cell before it returns.
	 */
	int indiceDiaSeleccionado;
	
	/**
	 * Weekday column (0 = Sunday) of day 1, also the grid index of that day.
	 */
	int diaInicial;

  private int diasMes;
	private JDialog dialogo;
	/**
	 * These four colors are read from tefDia's defaults when the object is created, which works
	 * only because tefDia is declared above them.
	 */
	private Color colorFondoNoSeleccionado = tefDia.getBackground();
  private Color colorFondoSiSeleccionado = tefDia.getSelectionColor(); 
  private Color colorTextoNoSeleccionado = tefDia.getForeground(); 
  private Color  colorTextoSiSeleccionado = tefDia.getSelectedTextColor();
  private int resultado;
  private int añoInicial;
  private int añoFinal;



	/*********************/
	/* Métodos públicos */
	/*********************/

	
	public JCalendario(JFrame pPropietario, Fecha pFecha, String pValorFecha) {
    super(pPropietario, true);

    /* Se obtiene el tipo de configuracion que se va a leer.*/
    fecha = pFecha;
    
    setTitle(getTitulo());
    
    dialogo = this;
    // A fixed year of 0 means the bound is relative, e.g. current year 2024 with an offset of -5
    // gives 2019.
    añoInicial = fecha.getAñoInicialFijo() == 0 ? 
                      Fecha.getAñoActual() + fecha.getAñoInicialActual() : 
                      fecha.getAñoInicialFijo();
    añoFinal  = fecha.getAñoFinalFijo()== 0 ? 
                      Fecha.getAñoActual() + fecha.getAñoFinalActual() : 
                      fecha.getAñoFinalFijo();
    
    // Empty input opens on today; this year is not clamped, so cargarAños may not find it and the
    // combo keeps its first year.
    if (pValorFecha.length() == 0)
      init(Fecha.getAñoActual(), Fecha.getMesActual(), Fecha.getDiaActual());
    else {
      int año = 0;
      int mes = 0;
      int dia = 0;
      // Separators are stripped first so the substring offsets below address digits only.
      String valorFecha = eliminarCaracter(pValorFecha, fecha.getSeparadorCaptura());      
      // Example for format 0 with separator "/": "25/12/2023" becomes "25122023", giving dia 25,
      // mes 12, año 2023; formats 2 to 4 have no day part and use 1.
      switch (fecha.getFormatoFechaCaptura()) {
        case 0:
          año = Integer.parseInt(valorFecha.substring(4, 8));
          mes = Integer.parseInt(valorFecha.substring(2, 4));
          dia = Integer.parseInt(valorFecha.substring(0, 2));
          break;
        case 1:
          año = Integer.parseInt(valorFecha.substring(0, 4));
          mes = Integer.parseInt(valorFecha.substring(4, 6));
          dia = Integer.parseInt(valorFecha.substring(6, 8));
          break;
        case 2:    
          año = Integer.parseInt(valorFecha.substring(2, 6));
          mes = Integer.parseInt(valorFecha.substring(0, 2));
          dia = 1;
          break;
        case 3:
          año = Integer.parseInt(valorFecha.substring(0, 4));
          mes = Integer.parseInt(valorFecha.substring(4, 6));
          dia = 1;
          break;
        case 4:  
          año = Integer.parseInt(valorFecha);
          mes = 1;
          dia = 1;
          break;    
      }
      // Only the year is clamped to the combo's range; month and day are left to cargarMeses and
      // generarCalendario.
      if( año < añoInicial )
        año = añoInicial;
      else if( año > añoFinal)
        año = añoFinal;
      init(año, mes, dia);
    }        
	}
    
  private String getTitulo(){
    switch (fecha.getFormatoFechaCaptura()) {
      case 0:
        return("dd"+fecha.getSeparadorCaptura()+
        		"mm"+fecha.getSeparadorCaptura()+
        		"aaaa");
      case 1:
        return("aaaa"+fecha.getSeparadorCaptura()+
        		"mm"+fecha.getSeparadorCaptura()+
        		"dd");
      case 2:
        return("mm"+fecha.getSeparadorCaptura()+
        		"aaaa"); 
      case 3:
        return("aaaa"+fecha.getSeparadorCaptura()+
                 "mm");
      case 4:
          return "aaaa";    
      default: 
        return "";
    }
  }
  
  /**
   * Every character of pCaracter acts as a delimiter and empty tokens are dropped, so "25//12"
   * with "/" yields "2512".
   */
  public String eliminarCaracter(String pValor, String pCaracter)
  {
    StringBuffer buffer = new StringBuffer();
    StringTokenizer tokens = new StringTokenizer(pValor, pCaracter, false); 
    
    while (tokens.hasMoreTokens()) 
      buffer.append(tokens.nextToken());
    
    return buffer.toString(); 
  }
	private void init(int pAño, int pMes, int pDia) {
		getContentPane().setLayout(new BorderLayout());

		// Closing from the title bar is reported as a cancel.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				cerrarDialogo(RESULTADO_CANCELAR);
			}
		});

		panAñoMes.setLayout(new GridLayout(fecha.tieneMes() ? 2 : 1, 
				                               fecha.tieneMes() ? 2 : 1));
		panAñoMes.add(labAño);

	  // Years must load before cargarMeses, because cargarMeses reads the selected year through
	  // getAño.
	  cargarAños(pAño);
		cobAño.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent ie) {
				if (ie.getStateChange() != ItemEvent.SELECTED)
					return;
				/* Primero se cargan los meses. */
			  int mes = cobMes.getSelectedIndex() + 1;
        if (fecha.tieneMes())
         cargarMeses(mes);
        // The current day number is carried over; if the new month is shorter, generarCalendario
        // falls back to its last day.
        generarCalendario(Integer.parseInt((String)cobAño.getSelectedItem()), 
                             cobMes.getSelectedIndex() + 1,
                             indiceDiaSeleccionado - diaInicial + 1);
			}
		});
		panAñoMes.add(cobAño);

    if (fecha.tieneMes()) {
  		panAñoMes.add(labMes);
      cargarMeses(pMes);
  		cobMes.addItemListener(new ItemListener() {
  			public void itemStateChanged(ItemEvent ie) {
  				if (ie.getStateChange() != ItemEvent.SELECTED)
  					return;
  				generarCalendario(Integer.parseInt((String)cobAño.getSelectedItem()), 
  		    						     cobMes.getSelectedIndex() + 1,
  		    						     indiceDiaSeleccionado - diaInicial + 1);
  			}
  		});
  		panAñoMes.add(cobMes);
    }
		
		getContentPane().add(panAñoMes, BorderLayout.NORTH);

		// The extra row holds the weekday headers added by cargarDiasSemana, so grid index i is
		// child i + NUMERO_COLUMNAS of panDias.
		panDias.setLayout(new GridLayout(NUMERO_RENGLONES + 1, NUMERO_COLUMNAS));
		panDias.setBorder(BorderFactory.createEtchedBorder());
		cargarDiasSemana();
		for (int indice = 0; indice < labDia.length; indice++) {
			labDia[indice] = new JLabel();
			labDia[indice].addMouseListener(new MouseAdapter() {				
				public void mouseClicked(MouseEvent me) {		      
	        JLabel etiqueta = (JLabel) me.getSource();		     			  
	        if (etiqueta.getText().length()==0)
	          return;
	        // Label text is the space-padded day number, e.g. "  5", so it is trimmed and mapped
	        // back to its grid index.
	        int indiceDiaParaSeleccionar = diaInicial +
	                                           Integer.parseInt(etiqueta.getText().trim()) - 1;	        
		      if (indiceDiaParaSeleccionar == indiceDiaSeleccionado)
		        return;
		      marcarIndiceDiaParaSeleccionado(indiceDiaParaSeleccionar);		      
				}
			});
			panDias.add(labDia[indice]);
		}
    // For year-only or year-month formats the grid is hidden, but it is still built and kept
    // current.
    panDias.setVisible(fecha.tieneDia());
		getContentPane().add(panDias, BorderLayout.CENTER);

		tefDia.setEditable(false);
    tefDia.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent fe) {
        marcarDiaComoSeleccionado(true);
      }
      public void focusLost(FocusEvent fe) {
        marcarDiaComoSeleccionado(false);
      }
    });    
    tefDia.addKeyListener(new KeyAdapter() {
      // Typed characters are discarded so the field text always stays the selected day.
      public void keyTyped(KeyEvent ke) {
        ke.consume();        
      }
      public void keyPressed(KeyEvent ke) {
        switch (ke.getKeyCode()) {
          case KeyEvent.VK_LEFT:
            marcarIndiceDiaParaSeleccionado(indiceDiaSeleccionado - 1);
            ke.consume();
            break;
          case KeyEvent.VK_UP:
            // Moving up one row subtracts 7: index 17 is row 2, column 3, which gives 3; a result
            // outside the month is refused by marcarIndiceDiaParaSeleccionado with a beep.
            int renglon = indiceDiaSeleccionado / NUMERO_COLUMNAS - 1;
            int indiceDiaParaSeleccionar = NUMERO_COLUMNAS * renglon +
                                           indiceDiaSeleccionado % NUMERO_COLUMNAS;
            marcarIndiceDiaParaSeleccionado(indiceDiaParaSeleccionar);
            ke.consume();
            break;
          case KeyEvent.VK_RIGHT:
            marcarIndiceDiaParaSeleccionado(indiceDiaSeleccionado + 1);
            ke.consume();
            break;
          case KeyEvent.VK_DOWN:
            renglon = indiceDiaSeleccionado / NUMERO_COLUMNAS + 1;
            indiceDiaParaSeleccionar = NUMERO_COLUMNAS * renglon +
                                           indiceDiaSeleccionado % NUMERO_COLUMNAS;
            marcarIndiceDiaParaSeleccionado(indiceDiaParaSeleccionar);
            ke.consume();
            break;            
        }        
      }
    });
    tefDia.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        tefDia.requestFocus();
      }
    });

		butAceptar.setText("Aceptar");
		butAceptar.setMnemonic('A');
		butAceptar.addActionListener(this);			
		panBotones.add(butAceptar);
		butLimpiar.setText("Limpiar");
		butLimpiar.setMnemonic('L');
		butLimpiar.addActionListener(this);			
		panBotones.add(butLimpiar);
		butCancelar.setText("Cancelar");
		butCancelar.setMnemonic('C');
		butCancelar.addActionListener(this);			
		panBotones.add(butCancelar);		
		getContentPane().add(panBotones, BorderLayout.SOUTH);
		
		// When months are shown, the combo's selection is used because cargarMeses may have
		// replaced an out-of-range pMes with the last month.
		generarCalendario(pAño, fecha.tieneMes() ? cobMes.getSelectedIndex() + 1 : pMes, pDia);

    setResizable(false);
		pack();

		Utilerias.centrarVentana(this);
	}

  /**
   * Because the dialog is modal, the caller's setVisible(true) returns once this hides it, and
   * resultado is already set.
   */
  final void cerrarDialogo(int pResultado) {
    this.resultado = pResultado;
    setVisible(false);
    dispose();
  }

  final void marcarDiaComoSeleccionado(boolean pSeleccionar) {
    if (pSeleccionar) {
      tefDia.setBackground(colorFondoSiSeleccionado);
      tefDia.setForeground(colorTextoSiSeleccionado);      
    }
    else {
      tefDia.setBackground(colorFondoNoSeleccionado);
      tefDia.setForeground(colorTextoNoSeleccionado);      
    }    
  }

  public int getResultado() {
    return resultado;
  }
  
  private void cargarAños(int pAño) {    
    for (int indice = añoInicial; indice <= añoFinal; indice++) {
      cobAño.addItem(Integer.toString(indice));
      if (indice == pAño)
        cobAño.setSelectedIndex(cobAño.getModel().getSize() - 1);
    }    
  }

  final void cargarMeses(int pMes) {
    cobMes.removeAllItems();
    
    String[] meses =
      {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio",
       "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"};

    // When the end date is today and the selected year is the current one, months after the
    // current month are not offered.
    int mesFinal = (Integer.parseInt(getAño()) == Fecha.getAñoActual() &&
                       fecha.isFechaFinalActual()) ?
            Fecha.getMesActual() :
            meses.length;
    
    for (int indice = 0; indice < mesFinal; indice++) {
      cobMes.addItem(meses[indice]);
      if (indice == pMes -1)
        cobMes.setSelectedIndex(indice);
    }
    
    // If pMes was not added (e.g. 12 while only up to the current month is listed), the last
    // listed month is selected instead.
    if (cobMes.getSelectedIndex() != pMes -1)
      cobMes.setSelectedIndex(cobMes.getItemCount() - 1);
    
  }
  
  private void cargarDiasSemana() {
    String[] diasSemana = {"D", "L", "M", "M", "J", "V", "S"};

    for (int indice = 0; indice < diasSemana.length; indice++) {
      JLabel etiqueta = new JLabel("  " + diasSemana[indice] + " ");
      panDias.add(etiqueta);
    }
  }
 
	/* Dia de la semana del primer dia del mes (0 = domingo). */
	private int getDiaInicial(int pAño, int pMes) {
		// Counts days from a fixed 1900 base, with one extra day per fourth year, then adds the
		// earlier months; e.g. 2024, month 1: 45260 + 30 + 1 = 45291, and 45291 % 7 = 1, so
		// Monday. The February length comes from DIAS_MES[2], so getDiasMes must run first for the
		// same year, as generarCalendario does.
		int inter = 365 * (pAño - 1900) + (pAño - 1901) / 4;
		inter++;
		if (pMes > 1) 
			for (int indice = 1; indice < pMes; indice++)
				inter += DIAS_MES[indice];
		return inter % 7;
	}

	public static int getDiasMes(int pAño, int pMes) {
		// Every year divisible by 4 gets 29 days in February.
		DIAS_MES[2] = (pAño % 4 == 0) ? 29 : 28;
		return DIAS_MES[pMes];
	}

	private String formatearDerecha(int pValor, String pCadena) {
		String valor = Integer.toString(pValor);

		// Pads one-digit values to width 2, e.g. 5 gives " 5" and 12 stays "12".
		return valor.length() == 2 ? valor : pCadena + valor;
	}
    
	final void generarCalendario(int pAño, int pMes, int pDia) {
		diasMes = getDiasMes(pAño, pMes);
    // When the end date is today and this is the current month, the expression reduces to today's
    // day, e.g. a 31-day month on the 15th shows days 1 to 15 only.
    diasMes = fecha.isFechaFinalActual() &&
              pAño == Fecha.getAñoActual() &&
              pMes == Fecha.getMesActual() ?
                  diasMes - (diasMes - Fecha.getDiaActual()) :
                  diasMes;
        
		indiceDiaSeleccionado = -1;
		diaInicial = getDiaInicial(pAño, pMes);
		
		// Each label is re-added at the end in index order, which also restores the grid order
		// after a previous selection had put tefDia in a label's place.
		for (int indice = 0; indice < labDia.length; indice++) {
			if (indice >= diaInicial && indice <= diaInicial + diasMes - 1) {
				labDia[indice].setText(" " +
					formatearDerecha(indice - diaInicial + 1, " "));
        if (indice == diaInicial + pDia - 1)
           indiceDiaSeleccionado = indice;
			}
			else 
				labDia[indice].setText("");
			panDias.add(labDia[indice]);
			}
    // A requested day beyond the month (e.g. 31 in a 28-day month) selects its last day.
    if (indiceDiaSeleccionado == -1)
      indiceDiaSeleccionado = diaInicial + diasMes - 1;
    tefDia.setText(labDia[indiceDiaSeleccionado].getText());
		panDias.remove(labDia[indiceDiaSeleccionado]);
    // Swing removes tefDia from its old slot before inserting it, so it ends up exactly in the
    // cell whose label was just removed.
    panDias.add(tefDia, indiceDiaSeleccionado + NUMERO_COLUMNAS);
	}

  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource() == butAceptar)
      cerrarDialogo(RESULTADO_ACEPTAR);
    else if (ae.getSource() == butLimpiar)
      cerrarDialogo(RESULTADO_LIMPIAR);
    else
      cerrarDialogo(RESULTADO_CANCELAR);
  }

  
  public String getAño() {
    return (String) cobAño.getSelectedItem();
  }

  public String getMes() {
    return Utilerias.rellenarConCaracterIzquierda(cobMes.getSelectedIndex() + 1, 2, '0');
  }
  
  public String getDia() {
    return Utilerias.rellenarConCaracterIzquierda(
              indiceDiaSeleccionado - diaInicial + 1, 2, '0');
  }
  
  public String getFecha() {
    switch (fecha.getFormatoFechaCaptura()) {
      case 0:
        return getDia() + fecha.getSeparadorCaptura() + 
               getMes() + fecha.getSeparadorCaptura() +
               getAño();
      case 1:
          return getAño() + fecha.getSeparadorCaptura() +
                 getMes() + fecha.getSeparadorCaptura() +
                 getDia();      
      case 2:               
          return getMes() + fecha.getSeparadorCaptura() +
                 getAño(); 
      case 3:               
          return getAño() + fecha.getSeparadorCaptura() +
                 getMes(); 
      case 4: 
          return getAño();    
      default: 
        return "";
    }
  }

  final void marcarIndiceDiaParaSeleccionado(int pIndiceDiaParaSeleccionar) {
    // Only grid indices holding a day of the shown month can be selected; headers and blank cells
    // beep.
    if (diaInicial > pIndiceDiaParaSeleccionar ||
        diaInicial + diasMes - 1 < pIndiceDiaParaSeleccionar) {
      Toolkit.getDefaultToolkit().beep();
      return;
    }
    JLabel pDia = labDia[pIndiceDiaParaSeleccionar];
    // The old label goes back into the slot tefDia had occupied before tefDia moves to the new
    // cell, keeping all 42 cells plus 7 headers in order.
    panDias.remove(tefDia);
    panDias.add(labDia[indiceDiaSeleccionado], 
                            indiceDiaSeleccionado + NUMERO_COLUMNAS);
    indiceDiaSeleccionado = pIndiceDiaParaSeleccionar;
    tefDia.setText(pDia.getText());
    panDias.remove(pDia);
    marcarDiaComoSeleccionado(true);
    panDias.add(tefDia, indiceDiaSeleccionado + NUMERO_COLUMNAS);
    // The dialog is repacked after the grid changes, and focus returns to tefDia so the arrow keys
    // keep working.
    dialogo.pack();
    tefDia.requestFocus();
  }
}
